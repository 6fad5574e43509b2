package com.pellevex.vn.screens;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.pellevex.vn.controller.ChildScrListener;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.network.NetworkUtil;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Align;

public class LoadingScreen extends DefaultScreen {

    //**** Khai báo biến ****
    public NinePatch loading;
    int type = 0;
    float width = 0;
    float percent = 0;
    boolean isConnect = false;
    boolean isLoad = false;
    TextureRegion  img_load,loaded;
    int angle;
    private Stage stage;
    private SpriteBatch batch;
    float xBg, yBg;
    Texture texture4;
    public static Image bkg, bg_load, bg_load2, m_loadBar, m_loaded, sao;
    float w_const = 500;
    float w_loaded, w_m_loaded;

    //*************Khởi tạo không gian vẽ và thêm các đối tượng vào Stage**********
    public LoadingScreen(MainGame game2) {
        super(game2);

        // The shared BaseInfo instance gets the game before any loading logic reads it.
        BaseInfo.gI().game = game2;

        // Drawn through the stretch viewport, so the 960x540 layout fills the whole window.
        stage = new Stage(super.viewport);
        batch = new SpriteBatch();

        Texture text1 = new Texture(Gdx.files.internal("data/loading.png"));
        text1.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        //**** Khởi tạo Image bằng Class Image đã kế thừa Actor (Đối tượng trong Stage) ********
        bkg = new Image(text1);
        bkg.setSize(960f, 540f);

        //**** Thêm nền ****
        stage.addActor(bkg);

        //**** Thanh trạng thái load ****
        Texture loadbar = new Texture(Gdx.files.internal("data/m_loadBar.png"));
        loadbar.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        m_loadBar = new Image(loadbar);
        m_loadBar.setWidth(w_const);
        ////// Đề set vị trí cho tất cả device thì lấy vị trí trục x,y của bkg đã khởi tạo rồi set, set này cho x là đi lùi lại kích thước của pb , còn y này trừ đi cho 1 ít
        m_loadBar.setPosition(bkg.getX(Align.center)-m_loadBar.getWidth()/2, bkg.getY(Align.center)- 50f);
        stage.addActor(m_loadBar);

        /// Thanh đỏ
        Texture m_loadedT = new Texture(Gdx.files.internal("data/m_loaded.png"));
        m_loadedT.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        m_loaded = new Image(m_loadedT);
        // The fill starts at zero width, matches the bar's height and is widened in update.
        m_loaded.setSize(0, m_loadBar.getHeight());
        m_loaded.setPosition(m_loadBar.getX(), m_loadBar.getY());
        stage.addActor(m_loaded);

        Texture m_loaded_sao = new Texture(Gdx.files.internal("data/sao.png"));
        m_loaded_sao.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        sao = new Image(m_loaded_sao);
        sao.setOrigin(Align.center);
        // The star starts 15 units left of the fill's left edge, centred vertically on it.
        sao.setPosition(m_loaded.getX() - 15, m_loaded.getY(Align.center) - sao.getHeight() / 2);
        // 3600 degrees every 10 seconds is one turn per second, repeated forever.
        sao.addAction(Actions.forever(Actions.rotateBy(360 * 10, 10f)));
        stage.addActor(sao);
    }

    @Override
    public void show() {
    }

    //**** Xử lí giao diện, nếu khi bắt đầu vào game chưa có vào ui đăng nhập, còn ngược lại thì đăng nhập ****
    @Override
    protected void update(float delta) {
        super.update(delta);


        stage.act();
        //**** Set % tải ****
        percent = Interpolation.linear
                .apply(percent, game.manager.getProgress(), 0.1f);
        // Below 5% the fill keeps its last width, zero at first.
        if (percent > 0.05) {
            // At percent 0.5 the fill is 500 * 0.5 = 250 units wide.
            m_loaded.setWidth(m_loadBar.getWidth() * percent);
            //**** Ngôi sao trượt từ trái qua phải theo width****
            sao.setX(m_loaded.getX(Align.right) - 15);
        }
        //**** Khi load xong thì vào màn hình main ****
        if (game.manager.update()) {


            //**** Kết nối đến server ****
            if (!isConnect) {
                NetworkUtil.GI().connect(null);
                // Khởi tạo hàm nhận sự kiện trả về ở server
                game.listernerServer.initConnect();
                isConnect = true;
            }

            if (!isLoad) {
                //**** Load tài nguyên của game ****
                ResourceManager.shared().getResource(game.manager);
                isLoad = true;
            }

            //**** Nếu không vào được internet ****
            if (!BaseInfo.gI().isInternet) {
                //**** Đưa vào màn hình main ****
                game.mainScreen = new MainScreen(game);
                game.setScreen(game.mainScreen);
                game.mainScreen
                        .setStage(MainScreen.StateGame.LOGIN);


                game.mainScreen.dialogThongBao
                        .onShow(
                                "Bạn cần có kết nối mạng để chơi game. Vui lòng bật Wifi/3G",
                                new ChildScrListener() {
                                    @Override
                                    public void onChildScrDismiss() {
                                        // Goi len settint
                                        game.ui.goInternetSetting();
                                    }
                                });
            } else {

                //**** Nếu kết nối được server ****
                if (NetworkUtil.GI().connected) {

                    game.ui.getRegID();

                    game.ui.onGetPhoneCSKH();

                    //**** Đưa vào màn hình chính ****
                    game.mainScreen = new MainScreen(game);
                    // The screen is switched before its state is set or a login starts.
                    game.setScreen(game.mainScreen);
                    //**** Kiểm tra cách thức đăng nhập (Khách/Tk/Fb) ****
                    if (!game.myPref.getLoginFirts()) {
                        game.mainScreen
                                .setStage(MainScreen.StateGame.LOGIN);
                        BaseInfo.gI().isLoginFB = false;
                    } else {

                        // This local shadows the type field.
                        int type = game.myPref.getTypeLogin();

                        // Any stored value other than 0, 1 or 2 starts no login.
                        switch (type) {
                            case 0:
                                //**** Đăng nhập khách ****
                                BaseInfo.gI().isLoginFB = false;
                                game.mainScreen.dialogWaitting
                                        .onShow();
                                game.mainScreen.game.ui
                                        .onLoginDuKhach();

                                break;
                            case 1:
                                //**** Đăng nhập tk mk ****
                                BaseInfo.gI().isLoginFB = false;
                                game.ui.onLogin(
                                        game.myPref
                                                .getUsername(),
                                        game.myPref
                                                .getPassword(),
                                        (byte) 0, "");
                                break;
                            case 2:
                                //**** Đăng nhập Fb ****
                                BaseInfo.isLoginFB = true;
                                game.mainScreen.dialogWaitting
                                        .onShow();
                                game.ui.onLoginFacebook();
                                break;
                        }
                    }

                }

            }

        }
    }

    // **** Phương thức Interface Screen ****

    @Override
    public void resume() {
    }


    @Override
    public void hide() {
    }


    @Override
    public void pause() {
    }


    @Override
    public void dispose() {

    }

    //**** Phương thúc Override từ lớp cha DefaultScreen đã viết lại ****
    @Override
    protected void draw(float delta) {
        stage.draw();
    }

}
