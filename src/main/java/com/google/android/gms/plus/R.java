package com.google.android.gms.plus;

public final class R {

	public static final class attr {
	    public static final int buttonSize = 2130771982;
	    public static final int circleCrop = 2130771981;
	    public static final int colorScheme = 2130771983;
	    public static final int imageAspectRatio = 2130771980;
	    public static final int imageAspectRatioAdjust = 2130771979;
	    public static final int scopeUris = 2130771984;
	}
	public static final class color {
		public static final int common_action_bar_splitter = 2131099670;
		public static final int common_google_signin_btn_text_dark = 2131099689;
		public static final int common_google_signin_btn_text_dark_default = 2131099671;
		public static final int common_google_signin_btn_text_dark_disabled = 2131099672;
		public static final int common_google_signin_btn_text_dark_focused = 2131099673;
		public static final int common_google_signin_btn_text_dark_pressed = 2131099674;
		public static final int common_google_signin_btn_text_light = 2131099690;
		public static final int common_google_signin_btn_text_light_default = 2131099675;
		public static final int common_google_signin_btn_text_light_disabled = 2131099676;
		public static final int common_google_signin_btn_text_light_focused = 2131099677;
		public static final int common_google_signin_btn_text_light_pressed = 2131099678;
		public static final int common_plus_signin_btn_text_dark = 2131099691;
		public static final int common_plus_signin_btn_text_dark_default = 2131099679;
		public static final int common_plus_signin_btn_text_dark_disabled = 2131099680;
		public static final int common_plus_signin_btn_text_dark_focused = 2131099681;
		public static final int common_plus_signin_btn_text_dark_pressed = 2131099682;
		public static final int common_plus_signin_btn_text_light = 2131099692;
		public static final int common_plus_signin_btn_text_light_default = 2131099683;
		public static final int common_plus_signin_btn_text_light_disabled = 2131099684;
		public static final int common_plus_signin_btn_text_light_focused = 2131099685;
		public static final int common_plus_signin_btn_text_light_pressed = 2131099686;
	}

	public static final class dimen {
	}

	public static final class drawable {
		public static final int common_full_open_on_phone = 2130837530;
		public static final int common_google_signin_btn_icon_dark = 2130837531;
		public static final int common_google_signin_btn_icon_dark_disabled = 2130837532;
		public static final int common_google_signin_btn_icon_dark_focused = 2130837533;
		public static final int common_google_signin_btn_icon_dark_normal = 2130837534;
		public static final int common_google_signin_btn_icon_dark_pressed = 2130837535;
		public static final int common_google_signin_btn_icon_light = 2130837536;
		public static final int common_google_signin_btn_icon_light_disabled = 2130837537;
		public static final int common_google_signin_btn_icon_light_focused = 2130837538;
		public static final int common_google_signin_btn_icon_light_normal = 2130837539;
		public static final int common_google_signin_btn_icon_light_pressed = 2130837540;
		public static final int common_google_signin_btn_text_dark = 2130837541;
		public static final int common_google_signin_btn_text_dark_disabled = 2130837542;
		public static final int common_google_signin_btn_text_dark_focused = 2130837543;
		public static final int common_google_signin_btn_text_dark_normal = 2130837544;
		public static final int common_google_signin_btn_text_dark_pressed = 2130837545;
		public static final int common_google_signin_btn_text_light = 2130837546;
		public static final int common_google_signin_btn_text_light_disabled = 2130837547;
		public static final int common_google_signin_btn_text_light_focused = 2130837548;
		public static final int common_google_signin_btn_text_light_normal = 2130837549;
		public static final int common_google_signin_btn_text_light_pressed = 2130837550;
		public static final int common_ic_googleplayservices = 2130837551;
		public static final int common_plus_signin_btn_icon_dark = 2130837552;
		public static final int common_plus_signin_btn_icon_dark_disabled = 2130837553;
		public static final int common_plus_signin_btn_icon_dark_focused = 2130837554;
		public static final int common_plus_signin_btn_icon_dark_normal = 2130837555;
		public static final int common_plus_signin_btn_icon_dark_pressed = 2130837556;
		public static final int common_plus_signin_btn_icon_light = 2130837557;
		public static final int common_plus_signin_btn_icon_light_disabled = 2130837558;
		public static final int common_plus_signin_btn_icon_light_focused = 2130837559;
		public static final int common_plus_signin_btn_icon_light_normal = 2130837560;
		public static final int common_plus_signin_btn_icon_light_pressed = 2130837561;
		public static final int common_plus_signin_btn_text_dark = 2130837562;
		public static final int common_plus_signin_btn_text_dark_disabled = 2130837563;
		public static final int common_plus_signin_btn_text_dark_focused = 2130837564;
		public static final int common_plus_signin_btn_text_dark_normal = 2130837565;
		public static final int common_plus_signin_btn_text_dark_pressed = 2130837566;
		public static final int common_plus_signin_btn_text_light = 2130837567;
		public static final int common_plus_signin_btn_text_light_disabled = 2130837568;
		public static final int common_plus_signin_btn_text_light_focused = 2130837569;
		public static final int common_plus_signin_btn_text_light_normal = 2130837570;
		public static final int common_plus_signin_btn_text_light_pressed = 2130837571;
		public static final int ic_plusone_medium_off_client = 2130837572;
		public static final int ic_plusone_small_off_client = 2130837573;
		public static final int ic_plusone_standard_off_client = 2130837574;
		public static final int ic_plusone_tall_off_client = 2130837575;
	}

	public static final class id {
		public static final int adjust_height = 2131296256;
		public static final int adjust_width = 2131296257;
		public static final int auto = 2131296262;
		public static final int dark = 2131296263;
		public static final int icon_only = 2131296259;
		public static final int light = 2131296264;
		public static final int none = 2131296258;
		public static final int normal = 2131296280;
		public static final int standard = 2131296260;
		public static final int wide = 2131296261;
	}

	public static final class integer {
		public static final int google_play_services_version = 2131230720;
	}

	public static final class layout {
	}

	public static final class raw {
	}
	public static final class string {
		public static final int auth_google_play_services_client_facebook_display_name = 2130968625;
		public static final int auth_google_play_services_client_google_display_name = 2130968626;
		public static final int common_google_play_services_api_unavailable_text = 2130968593;
		public static final int common_google_play_services_enable_button = 2130968594;
		public static final int common_google_play_services_enable_text = 2130968595;
		public static final int common_google_play_services_enable_title = 2130968596;
		public static final int common_google_play_services_install_button = 2130968597;
		public static final int common_google_play_services_install_text_phone = 2130968598;
		public static final int common_google_play_services_install_text_tablet = 2130968599;
		public static final int common_google_play_services_install_title = 2130968600;
		public static final int common_google_play_services_invalid_account_text = 2130968601;
		public static final int common_google_play_services_invalid_account_title = 2130968602;
		public static final int common_google_play_services_network_error_text = 2130968603;
		public static final int common_google_play_services_network_error_title = 2130968604;
		public static final int common_google_play_services_notification_ticker = 2130968605;
		public static final int common_google_play_services_restricted_profile_text = 2130968606;
		public static final int common_google_play_services_restricted_profile_title = 2130968607;
		public static final int common_google_play_services_sign_in_failed_text = 2130968608;
		public static final int common_google_play_services_sign_in_failed_title = 2130968609;
		public static final int common_google_play_services_unknown_issue = 2130968610;
		public static final int common_google_play_services_unsupported_text = 2130968611;
		public static final int common_google_play_services_unsupported_title = 2130968612;
		public static final int common_google_play_services_update_button = 2130968613;
		public static final int common_google_play_services_update_text = 2130968614;
		public static final int common_google_play_services_update_title = 2130968615;
		public static final int common_google_play_services_updating_text = 2130968616;
		public static final int common_google_play_services_updating_title = 2130968617;
		public static final int common_google_play_services_wear_update_text = 2130968618;
		public static final int common_open_on_phone = 2130968619;
		public static final int common_signin_button_text = 2130968620;
		public static final int common_signin_button_text_long = 2130968621;
	}

	public static final class style {
	}

	public static final class styleable {
	    public static final int[] LoadingImageView = { 2130771979, 2130771980, 2130771981 };
	    public static final int LoadingImageView_circleCrop = 2;
	    public static final int LoadingImageView_imageAspectRatio = 1;
	    public static final int LoadingImageView_imageAspectRatioAdjust = 0;
	    public static final int[] SignInButton = { 2130771982, 2130771983, 2130771984 };
	    public static final int SignInButton_buttonSize = 0;
	    public static final int SignInButton_colorScheme = 1;
	    public static final int SignInButton_scopeUris = 2;
	}
}
