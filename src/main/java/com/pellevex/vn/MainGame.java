/*
 * Root libGDX Game that each platform launcher builds with its own UI services. create() ties the
 * shared resources to one AssetManager, makes the preferences and the server listener, then opens
 * the loading screen. The public lists and the update fields are shared state: other classes fill
 * and read them through this object. dispose() releases the screens first and closes the network
 * connection after that.
 */
package com.pellevex.vn;

import com.pellevex.vn.clientservice.ListernerServer;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.controller.UI;
import com.pellevex.vn.items.ItemInfo;
import com.pellevex.vn.moibanbefb.InvitableData;
import com.pellevex.vn.network.NetworkUtil;
import com.pellevex.vn.object.NhiemVu;
import com.pellevex.vn.object.ProductID;
import com.pellevex.vn.object.SMS9029;
import com.pellevex.vn.object.TableItem;
import com.pellevex.vn.object.TopGame;
import com.pellevex.vn.screens.LoadingScreen;
import com.pellevex.vn.screens.MainScreen;
import com.pellevex.vn.utils.MyPreferences;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;

//**** Lớp chính của game: nền tảng (Desktop/Android) tạo ra và truyền UI vào ****
public class MainGame extends Game {

    /**
     * Static flags read across the game. MyButton's click handler clears isPan instead of running
     * the click. Keyboard sets isShowKeyboard while it is showing and clears it when it hides.
     */
    public static boolean isPan = false;
    public static boolean isShowKeyboard = false;

    public final UI ui;
    public AssetManager manager;
    public MyPreferences myPref;
    public ListernerServer listernerServer;
    public MainScreen mainScreen;
    public int gameID;

    public ArrayList<TableItem> listTable = new ArrayList<TableItem>();
    public ArrayList<SMS9029> listSms9029 = new ArrayList<SMS9029>();
    public ArrayList<NhiemVu> listNV = new ArrayList<NhiemVu>();
    public ArrayList<TopGame> topTLMN = new ArrayList<TopGame>();
    public ArrayList<ProductID> listProductIDs = new ArrayList<ProductID>();
    public ArrayList<InvitableData> arrlistFriend = new ArrayList<InvitableData>();
    public ArrayList<ItemInfo> listItems = new ArrayList<ItemInfo>();

    //**** Thông tin cập nhật phiên bản ****
    public int updateType = -1; // -1: server chưa báo bản cập nhật
    public String mess, linkUpdate;

    public MainGame(UI ui) {
        this.ui = ui;
    }

    @Override
    public void create() {
        manager = new AssetManager();
        // Runs before setScreen, so the resources are registered with the manager before
        // LoadingScreen starts.
        ResourceManager.shared().load(manager);
        myPref = new MyPreferences();
        listernerServer = new ListernerServer(this);
        setScreen(new LoadingScreen(this));
    }

    //**** Gỡ actor cũ trước khi tạo lại (có thể null lần đầu) ****
    public void removeActor(Actor actor) {
        if (actor != null) {
            actor.remove();
        }
    }

    @Override
    public void dispose() {
        // Game.dispose() hides the current screen first, so the network connection closes only
        // after that.
        super.dispose();
        NetworkUtil.GI().close();
    }
}
