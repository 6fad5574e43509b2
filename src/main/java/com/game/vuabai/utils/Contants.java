/*
 * Holds fixed user-facing message strings as public static constants, mostly error texts and
 * error-dialog labels. Some are format templates that need one argument filled in before display.
 */
package com.game.vuabai.utils;

public class Contants {
    /**
     * The %1$s marker is a positional placeholder: String.format with one argument puts it there,
     * and extra arguments are ignored.
     */
    public static final String error_bad_request = "An error occurred, please contact the developer with the following message: %1$s";
    public static final String error_authentication_retry = "An error occurred that requires your attention. %1$s";
    public static final String error_authentication_reopen = "An error occurred, please re-login.";
    public static final String error_permission = "Please allow us to post on your behalf.";
    public static final String error_fetching_profile = "Error fetching your user profile - Please try again";
    public static final String error_unknown = "An unknown error occurred, please contact the developer with the following message: %1$s";
    public static final String error_server = "The server is busy, please retry later.";
    /**
     * These three values supply a dialog's title, button label and fallback body text.
     */
    public static final String error_dialog_title = "Error";
    public static final String error_dialog_button_text = "OK";
    public static final String error_dialog_default_text = "No response from server.";
    
    public static final String post_photo_complete = "post photo complete";
    public static final String network_error = "Hiện tại không có mạng Internet, bạn vui lòng kiểm tra kết nối 3g và\u00a0 wifi của điện thoại.";
}
