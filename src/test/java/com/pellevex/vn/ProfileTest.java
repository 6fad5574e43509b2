/*
 * Checks the own profile dialog, opened by hitting the menu at the avatar frame's point, and its
 * rename, password and avatar buttons, each against the server's reply and BaseInfo.gI().mainInfo.
 * Every test logs in a new account first, so names, passwords and avatars set by one test do not
 * carry over to the next. The helpers find built-in avatar images by comparing their regions with
 * ResourceManager's avatar array, and lay out the avatar grid by hand before clicking it. The last
 * test checks that HttpImage keeps a built-in avatar when the cached file for a picture is not an
 * image.
 */
package com.pellevex.vn;

import static com.pellevex.vn.AccountTest.opened;
import static com.pellevex.vn.AccountTest.screen;
import static com.pellevex.vn.AccountTest.shows;
import static com.pellevex.vn.AccountTest.standIns;
import static com.pellevex.vn.AccountTest.type;
import static com.pellevex.vn.HeadlessGame.button;
import static com.pellevex.vn.HeadlessGame.click;
import static com.pellevex.vn.HeadlessGame.find;
import static com.pellevex.vn.HeadlessGame.onRender;
import static com.pellevex.vn.HeadlessGame.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.clientservice.SendData;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.utils.HttpImage;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Layout;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** The own profile from the menu's avatar frame and its three buttons. */
public class ProfileTest {

    @BeforeClass
    public static void start() throws Exception {
        AccountTest.start();
    }

    /** The image under the group that shows one of the built-in avatars. */
    static Image avatarImage(Group group) {
        // An image counts only if it shows a built-in region and has at least one listener, so
        // avatar images that take no clicks are skipped; the first match in find's order is
        // returned.
        for (Image i : find(group, Image.class))
            if (i.getDrawable() instanceof TextureRegionDrawable && Arrays.asList(ResourceManager.shared().avatars)
                    .contains(((TextureRegionDrawable) i.getDrawable()).getRegion()) && i.getListeners().size > 0)
                return i;
        throw new AssertionError("no avatar image");
    }

    static TextureRegion shownAvatar(Image image) {
        // Assumes a TextureRegionDrawable; any other drawable throws ClassCastException.
        return ((TextureRegionDrawable) image.getDrawable()).getRegion();
    }

    /** The avatar grid's button for the avatar id, laid out (headless, the clipped grid is never drawn, so never laid out). */
    static MyButton avatarButton(int id) throws Exception {
        // Grid buttons are named by the avatar id as a string: id 4 matches the name "4".
        for (MyButton b : find(screen().dialogAvatar, MyButton.class))
            if (String.valueOf(id).equals(b.getName()))
                return onRender(() -> {
                    List<Actor> up = new ArrayList<Actor>();
                    // The ancestors are collected root first, so each parent is validated before
                    // its children and the children lay out inside a sized parent.
                    for (Actor a = b; a != null; a = a.getParent())
                        up.add(0, a);
                    for (Actor a : up)
                        if (a instanceof Layout)
                            ((Layout) a).validate();
                    return b;
                });
        throw new AssertionError("no avatar " + id);
    }

    /** Logs a new account in and opens its profile from the menu's avatar frame. */
    static String openOwnProfile() throws Exception {
        String user = HeadlessGame.loginNew();
        clickAvatarFrame();
        return user;
    }

    static void clickAvatarFrame() throws Exception {
        // hit returns the deepest touchable actor at that point in the menu's coordinates; if the
        // menu layout moves the avatar frame, this clicks something else.
        Actor frame = onRender(() -> screen().menu.hit(122, 490, true));
        click(frame);
        // The ID line must be the logged-in user's, which shows the own profile opened and not
        // another player's.
        assertTrue(shows(screen().dialogThongTin, "ID: " + BaseInfo.gI().mainInfo.userID));
    }

    @Test
    public void ownAndOtherProfile() throws Exception {
        // The first account only supplies a user name and id to view; the second login replaces it
        // as the current user.
        String other = HeadlessGame.loginNew();
        long otherId = BaseInfo.gI().mainInfo.userID;
        openOwnProfile();
        // The display name is cut and ended with "..." in the dialog.
        assertTrue(AccountTest.text(screen().dialogThongTin).contains("Tên: Ten nguoich..."));
        assertTrue(AccountTest.text(screen().dialogThongTin).contains("SĐT : 0912345"));
        onRender(() -> {
            SendData.onViewInfoFriend(other);                    // as a seat's "Thông tin" button sends it
            return null;
        });
        // The ID line switching to the other account shows the dialog was refilled by the server's
        // answer.
        assertTrue(shows(screen().dialogThongTin, "ID: " + otherId));
    }

    @Test
    public void changeDisplayName() throws Exception {
        openOwnProfile();
        click(button(screen().dialogThongTin, "Đổi tên hiển thị"));
        assertTrue(opened(screen().dialogDatTen));
        // E.g. nanoTime ending in 23456 gives "Rong123456", and the menu then shows its first
        // eight characters plus "...", "Rong1234...".
        String name = "Rong" + (100000 + System.nanoTime() % 100000);
        type(screen().dialogDatTen, name);
        click(button(screen().dialogDatTen, "Đồng ý"));
        assertTrue(shows(screen().dialogThongBao, "Đổi tên thành công"));
        assertEquals(name, BaseInfo.gI().mainInfo.displayname);
        assertTrue(waitFor(() -> screen().menu.lblName.getText().toString().equals(name.substring(0, 8) + "..."), 10));
    }

    @Test
    public void changePasswordBySms() throws Exception {
        openOwnProfile();
        click(button(screen().dialogThongTin, "Đổi mật khẩu"));
        assertTrue(opened(screen().dialogChangePass));
        // The last two fields differ, so the dialog refuses before anything is sent.
        type(screen().dialogChangePass, "matkhau1", "matkhau2", "matkhau3");
        click(button(screen().dialogChangePass, "Đồng ý"));
        assertTrue(shows(screen().dialogThongBao, "Mật khẩu không giống nhau!"));

        // Closing the notice does not bring the profile back, so it is opened again from the
        // frame.
        click(button(screen().dialogThongBao, "Đồng ý"));
        clickAvatarFrame();
        click(button(screen().dialogThongTin, "Đổi mật khẩu"));
        assertTrue(opened(screen().dialogChangePass));
        type(screen().dialogChangePass, "matkhau1", "matkhau2", "matkhau2");
        click(button(screen().dialogChangePass, "Đồng ý"));
        assertTrue(shows(screen().dialogConfirm, "gửi tin nhắn để đổi mật khẩu"));
        click(button(screen().dialogConfirm, "Đồng ý"));
        // The expected message carries the user id, then the first and the second password typed,
        // matched against the logged lines in standIns.
        String sms = "stand-in SMS: to 8098: VB MK " + BaseInfo.gI().mainInfo.userID + " matkhau1 matkhau2";
        assertTrue(waitFor(() -> standIns.contains(sms), 10));
    }

    @Test
    public void changeAvatar() throws Exception {
        openOwnProfile();
        click(button(screen().dialogThongTin, "Đổi Avatar"));
        assertTrue(opened(screen().dialogAvatar));
        click(avatarButton(4));
        assertTrue(shows(screen().dialogThongBao, "Cập nhật avatar thành công"));
        // The client's own record takes the chosen id once the server confirms.
        assertEquals(4, BaseInfo.gI().mainInfo.idAvata);
    }

    @Test
    public void brokenCachedAvatarKeepsBuiltInOne() throws Exception {
        FileHandle cached = Gdx.files.external("rik/avatar/facebook4321.jpg");   // as a cut-short download leaves it
        // false overwrites any file left from an earlier run.
        cached.writeString("not an image", false);
        try {
            Image avatar = new Image(ResourceManager.shared().avatars[3]);
            onRender(() -> new HttpImage(avatar, "https://graph.facebook.com/4321/picture"));
            // Compared with ==, so the image must still hold the very region it was built with.
            assertTrue(onRender(() -> shownAvatar(avatar) == ResourceManager.shared().avatars[3]));
        } finally {
            // Deleted in finally so the broken file cannot affect later runs.
            cached.delete();
        }
    }
}
