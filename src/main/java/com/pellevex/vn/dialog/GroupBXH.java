/*
 * Leaderboard panel that draws a popup background with a title image, a banner and AVATAR/NAME/XU
 * column headers. It lists mainGame.topTLMN in a vertically scrolling pane, one ItemTableBXH row
 * per entry. The list is built in the constructor and rebuilt on every show, so it reflects
 * whatever topTLMN holds at that moment. Each row's position in the list decides its stripe colour
 * and whether it shows a medal (first three) or the entry's id.
 */
package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.items.MyImage;
import com.pellevex.vn.object.TopGame;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

public class GroupBXH extends BaseGroup {
    private Label lbl_TopDaiGia;
    private ScrollPane scrollPaneBXH;
    private Table tableBXH;
    private Label lbl_avatar, lbl_name, lbl_money;
    private Group gr_bxh;
    private Image bkg;
    private MyImage imgTop;
    TextureRegion bgBXH1, bgBXH2, top1, top2, top3;

    public GroupBXH(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
        // The stripe and medal regions must be loaded before createPaneBXH, since every
        // ItemTableBXH reads them.
        bgBXH1 = ResourceManager.shared().atlasThanbai.findRegion("BXH1");
        bgBXH2 = ResourceManager.shared().atlasThanbai.findRegion("BXH2");
        top1 = ResourceManager.shared().atlasThanbai.findRegion("top1");
        top2 = ResourceManager.shared().atlasThanbai.findRegion("top2");
        top3 = ResourceManager.shared().atlasThanbai.findRegion("top3");
        // createPaneBXH relies on bkg, tableBXH and gr_bxh, which initGroup assigns, already being
        // set at this point.
        createPaneBXH(mainGame.topTLMN);
    }



    @Override
    public void show() {
        super.show();
        // Rebuilds the rows from the current topTLMN contents each time the panel is shown.
        createPaneBXH(mainGame.topTLMN);
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bkg_popup);
        bkg.setWidth(517);
        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight() +30);
        setOrigin(getWidth() / 2, getHeight() / 2);

        tableBXH = new Table();
        gr_bxh = new Group();


        lbl_TopDaiGia = new Label("TOP ĐẠI GIA", ResourceManager.shared().style_font_vang);
        lbl_TopDaiGia.setAlignment(Align.center);
        lbl_TopDaiGia.setPosition(bkg.getX(Align.center) - lbl_TopDaiGia.getWidth() / 2, bkg.getY(Align.top));

        Image imgtitle = new Image(ResourceManager.shared().title[14]);
        imgtitle.setPosition(bkg.getX(Align.center) - imgtitle.getWidth() / 2, bkg.getY(Align.top));
        addActor(imgtitle);

        imgTop = new MyImage("imgTop");
        imgTop.setSize(imgTop.getWidth() - 55, imgTop.getHeight());
        // The banner is 55 narrower than its image, centred with a 9 shift to the right, and
        // placed with its top 20 below the background's top edge.
        imgTop.setPosition(bkg.getWidth() / 2 - imgTop.getWidth() / 2+9, bkg.getY(Align.top)-20 - imgTop.getHeight());
        addActor(imgTop);




        lbl_avatar = new Label("AVATAR", ResourceManager.shared().lblStyleTahoma24);
        lbl_avatar.setAlignment(Align.center);
        // The three column headers share one y, 25 below the top edge, at x 70, 230 and 400.
        lbl_avatar.setPosition(70, bkg.getY(Align.top)- lbl_avatar.getHeight() - 25);
        addActor(lbl_avatar);

        lbl_name = new Label("NAME", ResourceManager.shared().lblStyleTahoma24);
        lbl_name.setAlignment(Align.center);
        lbl_name.setPosition(230, lbl_avatar.getY());
        addActor(lbl_name);

        lbl_money = new Label("XU", ResourceManager.shared().lblStyleTahoma24);
        lbl_money.setAlignment(Align.center);
        lbl_money.setPosition(400, lbl_avatar.getY());
        addActor(lbl_money);
    }


    public void createPaneBXH(ArrayList<TopGame> listTable) {
        // Drops rows from the previous build before the current list is added. An empty list
        // leaves an empty pane.
        tableBXH.clearChildren();
        if (scrollPaneBXH != null)
            removeActor(scrollPaneBXH);
        for (int i = 0; i < listTable.size(); i++) {
            // The row index i doubles as the 0-based rank passed to ItemTableBXH as bkg.
            ItemTableBXH item = new ItemTableBXH(listTable.get(i), i);
            tableBXH.add(item);
            tableBXH.row();
        }

        scrollPaneBXH = new ScrollPane(tableBXH);
        scrollPaneBXH.setScrollingDisabled(true, false);
        // A fixed 305-high viewport at 15,35 inside gr_bxh, which is itself shifted 5 to the
        // right.
        scrollPaneBXH.setSize(bkg.getWidth(), 305);
        scrollPaneBXH.setPosition(15, 35);
        gr_bxh.addActor(scrollPaneBXH);
        gr_bxh.setX(5);
        // Brought to the front so that the list draws over the header images.
        gr_bxh.toFront();
        addActor(gr_bxh);
    }

    /**
     * One leaderboard row, 540x100, with a stripe background, an avatar in a frame, a rank medal
     * or id, a shortened name and the money amount.
     */
    class ItemTableBXH extends Group {
        MyImage bkgXH;
        MyImage khungavatar;
        MyImage avatarBXH;
        MyImage top;
        Label id, name, money;
        /**
         * string is the entry to show, and bkg is its 0-based position in the list.
         */
        public ItemTableBXH(TopGame string, int bkg) {

            // Even positions use BXH1 and odd ones use BXH2, giving alternating stripes.
            if (bkg % 2 == 0) {
                this.bkgXH = new MyImage(bgBXH1);
            } else {
                this.bkgXH = new MyImage(bgBXH2);
            }

            addActor(bkgXH);

            this.khungavatar = new MyImage("khungAvatarMenu");
            khungavatar.setSize(85, 85);

            // idAvata indexes the shared avatar array directly.
            this.avatarBXH = new MyImage(ResourceManager.shared().avatars[string.idAvata]);

            this.top = new MyImage(top1);

            addActor(avatarBXH);
            addActor(khungavatar);
            addActor(top);

            avatarBXH.setSize(80, 80);
            khungavatar.setPosition(80, 7);
            // Centres the 80x80 avatar on the 85x85 frame at 80,7, leaving 2.5 on each side.
            avatarBXH.setPosition(khungavatar.getX(Align.center), khungavatar.getY(Align.center), Align.center);
            // Positions 0, 1 and 2 get the top1, top2 and top3 medals; any later position hides
            // the medal.
            switch (bkg) {
                case 0:
                    top.setDrawable(new TextureRegionDrawable(top1));
                    top.setSize(49, 49);

                    break;
                case 1:
                    top.setDrawable(new TextureRegionDrawable(top2));
                    top.setSize(49, 49);

                    break;
                case 2:
                    top.setDrawable(new TextureRegionDrawable(top3));
                    top.setSize(49, 49);

                    break;
                default:
                    top.setVisible(false);
                    break;

            }
            setSize(540, 100);
            bkgXH.setSize(500, 100);
            bkgXH.setPosition(0,0);
            id = new Label("" + string.id, ResourceManager.shared().style_font_vang);
            addActor(id);
            // The id label is visible only from position 3 on, exactly where the medal is hidden,
            // so each row shows one of the two.
            if (bkg <= 2) {
                id.setVisible(false);
            } else {
                id.setVisible(true);
            }
            id.setFontScale(.8f);

            money = new Label(" " + BaseInfo.formatmoney(string.money), ResourceManager.shared().lblStyleMoneyYellow);

            addActor(money);


            id.setSize(45, 40);
            id.setAlignment(Align.center);
            id.setPosition(20, 48);
            id.setColor(Color.WHITE);
            // The medal sits at 25,25: the id's x of 20 plus 5, and the id's height of 40 minus
            // 15.
            top.setPosition(id.getX()+5, id.getHeight()  - 15);

            String nameCUt = string.displayname;
            // Names longer than 10 characters are cut to 10 plus "...", so a 14-character name
            // becomes 13 characters.
            if (nameCUt.length() > 10) {
                nameCUt = nameCUt.substring(0, 10) + "...";
            }
            name = new Label("" + nameCUt, ResourceManager.shared().lblStyleTahoma24);
            name.setWidth(185);
            name.setAlignment(Align.center);
            // The name column starts 5 right of the frame's right edge (80 + 85 = 165), so at 170,
            // and ends at 355.
            name.setPosition(khungavatar.getX(Align.right)+5 , 40);
            name.setColor(Color.WHITE);
            addActor(name);

            money.setAlignment(Align.left);

            money.setFontScale(.5f);
            // The money label starts 10 after the name column, at 365, drawn at half font size.
            money.setPosition(name.getX(Align.right) +10, 13);
            money.setColor(Color.WHITE);

            addActor(money);
        }
    }
}
