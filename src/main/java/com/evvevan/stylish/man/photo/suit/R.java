package com.evvevan.stylish.man.photo.suit;

public final class R {
    public static final class anim {
        public static final int apnxt_stream_loader = 2131034112;
        public static final int appear_footer = 2131034113;
        public static final int disappear_footer = 2131034114;
    }

    public static final class attr {
        public static final int bannerSize = 2130771968;
        public static final int buttonSize = 2130771973;
        public static final int circleCrop = 2130771972;
        public static final int colorScheme = 2130771974;
        public static final int imageAspectRatio = 2130771971;
        public static final int imageAspectRatioAdjust = 2130771970;
        public static final int placementId = 2130771969;
        public static final int scopeUris = 2130771975;
    }

    public static final class bool {
        public static final int appbrain_job_service_enabled = 2131296256;
    }

    public static final class color {
        public static final int black = 2131361802;
        public static final int box_shadow_color = 2131361803;
        public static final int button_background_color = 2131361800;
        public static final int common_google_signin_btn_text_dark = 2131361804;
        public static final int common_google_signin_btn_text_dark_default = 2131361792;
        public static final int common_google_signin_btn_text_dark_disabled = 2131361793;
        public static final int common_google_signin_btn_text_dark_focused = 2131361794;
        public static final int common_google_signin_btn_text_dark_pressed = 2131361795;
        public static final int common_google_signin_btn_text_light = 2131361805;
        public static final int common_google_signin_btn_text_light_default = 2131361796;
        public static final int common_google_signin_btn_text_light_disabled = 2131361797;
        public static final int common_google_signin_btn_text_light_focused = 2131361798;
        public static final int common_google_signin_btn_text_light_pressed = 2131361799;
        public static final int common_google_signin_btn_tint = 2131361806;
        public static final int white = 2131361801;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131492864;
        public static final int activity_vertical_margin = 2131492865;
    }

    public static final class drawable {
        public static final int apnxt_adchoices = 2130837504;
        public static final int apnxt_ads_empty_star = 2130837505;
        public static final int apnxt_ads_full_star = 2130837506;
        public static final int apnxt_ads_i_icon = 2130837507;
        public static final int apnxt_ads_mute = 2130837508;
        public static final int apnxt_ads_rating_bar = 2130837509;
        public static final int apnxt_ads_unmute = 2130837510;
        public static final int apnxt_banner_empty_star = 2130837511;
        public static final int apnxt_banner_full_star = 2130837512;
        public static final int apnxt_banner_i_icon = 2130837513;
        public static final int apnxt_banner_mute = 2130837514;
        public static final int apnxt_banner_pause = 2130837515;
        public static final int apnxt_banner_play = 2130837516;
        public static final int apnxt_banner_rating_bar = 2130837517;
        public static final int apnxt_banner_unmute = 2130837518;
        public static final int apnxt_big_play_button = 2130837519;
        public static final int apnxt_green_round_rect = 2130837520;
        public static final int apnxt_green_round_rect_banner = 2130837521;
        public static final int apnxt_loader = 2130837522;
        public static final int apnxt_play_button = 2130837523;
        public static final int apnxt_progressbar = 2130837524;
        public static final int apnxt_small_play_button = 2130837525;
        public static final int apnxt_streaming_loader = 2130837526;
        public static final int apnxt_v = 2130837527;
        public static final int apnxt_white_rect = 2130837528;
        public static final int apnxt_white_round_rect = 2130837529;
        public static final int apnxt_x_icon = 2130837530;
        public static final int apsuit1 = 2130837531;
        public static final int apsuit10 = 2130837532;
        public static final int apsuit11 = 2130837533;
        public static final int apsuit12 = 2130837534;
        public static final int apsuit13 = 2130837535;
        public static final int apsuit14 = 2130837536;
        public static final int apsuit15 = 2130837537;
        public static final int apsuit2 = 2130837538;
        public static final int apsuit3 = 2130837539;
        public static final int apsuit4 = 2130837540;
        public static final int apsuit5 = 2130837541;
        public static final int apsuit6 = 2130837542;
        public static final int apsuit7 = 2130837543;
        public static final int apsuit8 = 2130837544;
        public static final int apsuit9 = 2130837545;
        public static final int back_camera_icon = 2130837546;
        public static final int back_camera_icon_pressed = 2130837547;
        public static final int back_icon = 2130837548;
        public static final int back_pressed_icon = 2130837549;
        public static final int banner_border = 2130837550;
        public static final int bg = 2130837551;
        public static final int btn_cemera_selector = 2130837552;
        public static final int btn_flash_off_selector = 2130837553;
        public static final int btn_flash_on_selector = 2130837554;
        public static final int btn_gallery_second_selector = 2130837555;
        public static final int btn_gallery_selector = 2130837556;
        public static final int btn_more_apps_selector = 2130837557;
        public static final int btn_saved_secondimg_selector = 2130837558;
        public static final int btn_savefolder_secnd_selector = 2130837559;
        public static final int button_back_cemera_selector = 2130837560;
        public static final int button_whatapp_selector = 2130837561;
        public static final int camera_1 = 2130837562;
        public static final int camera_1_pressed = 2130837563;
        public static final int common_full_open_on_phone = 2130837564;
        public static final int common_google_signin_btn_icon_dark = 2130837565;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837566;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837567;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2130837568;
        public static final int common_google_signin_btn_icon_disabled = 2130837569;
        public static final int common_google_signin_btn_icon_light = 2130837570;
        public static final int common_google_signin_btn_icon_light_focused = 2130837571;
        public static final int common_google_signin_btn_icon_light_normal = 2130837572;
        public static final int common_google_signin_btn_icon_light_normal_background = 2130837573;
        public static final int common_google_signin_btn_text_dark = 2130837574;
        public static final int common_google_signin_btn_text_dark_focused = 2130837575;
        public static final int common_google_signin_btn_text_dark_normal = 2130837576;
        public static final int common_google_signin_btn_text_dark_normal_background = 2130837577;
        public static final int common_google_signin_btn_text_disabled = 2130837578;
        public static final int common_google_signin_btn_text_light = 2130837579;
        public static final int common_google_signin_btn_text_light_focused = 2130837580;
        public static final int common_google_signin_btn_text_light_normal = 2130837581;
        public static final int common_google_signin_btn_text_light_normal_background = 2130837582;
        public static final int delete = 2130837583;
        public static final int delete_btn_selector = 2130837584;
        public static final int delete_pressed = 2130837585;
        public static final int fflash_off_icon = 2130837586;
        public static final int fflash_off_pressed_icon = 2130837587;
        public static final int fflash_on_icon = 2130837588;
        public static final int fflash_on_pressed_icon = 2130837589;
        public static final int file_maneger = 2130837590;
        public static final int file_maneger_pressed = 2130837591;
        public static final int folder_icon = 2130837592;
        public static final int folder_pressed_icon = 2130837593;
        public static final int front_camera_icon = 2130837594;
        public static final int front_camera_pressed_icon = 2130837595;
        public static final int front_cemera_selector = 2130837596;
        public static final int gallery_1 = 2130837597;
        public static final int gallery_1_pressed = 2130837598;
        public static final int gallery_2_icon = 2130837599;
        public static final int gallery_2_pressed_icon = 2130837600;
        public static final int googleg_disabled_color_18 = 2130837601;
        public static final int googleg_standard_color_18 = 2130837602;
        public static final int gridview_shadow = 2130837603;
        public static final int ic_bottom_more_jokes = 2130837604;
        public static final int ic_mg = 2130837605;
        public static final int ic_moreapps_icon = 2130837606;
        public static final int ic_our_apps = 2130837607;
        public static final int ic_our_apps_btn = 2130837608;
        public static final int main_camera_btn = 2130837609;
        public static final int main_camera_btn_pressed = 2130837610;
        public static final int main_cemera_selector = 2130837611;
        public static final int more_apps = 2130837612;
        public static final int more_apps_pressed = 2130837613;
        public static final int next_btn_selector = 2130837614;
        public static final int next_icon = 2130837615;
        public static final int next_pressed_icon = 2130837616;
        public static final int not_found = 2130837617;
        public static final int previus_btn_selector = 2130837618;
        public static final int rate_us = 2130837619;
        public static final int rate_us_pressed = 2130837620;
        public static final int rateus_btn_selector = 2130837621;
        public static final int refress_selector = 2130837622;
        public static final int retech_icon = 2130837623;
        public static final int retech_pressed_icon = 2130837624;
        public static final int save_2_icon = 2130837625;
        public static final int save_2_pressed_icon = 2130837626;
        public static final int save_btn_selector = 2130837627;
        public static final int set_wallpaper = 2130837628;
        public static final int set_wallpaper_pressed = 2130837629;
        public static final int setwallpaper_selector = 2130837630;
        public static final int share_3_ = 2130837631;
        public static final int share_3_pressed = 2130837632;
        public static final int share_onebtn_selector = 2130837633;
        public static final int whatsapp = 2130837634;
        public static final int whatsapp_pressed = 2130837635;
    }

    public static final class id {
        public static final int ad_banner = 2131558475;
        public static final int adjust_height = 2131558400;
        public static final int adjust_width = 2131558401;
        public static final int auto = 2131558406;
        public static final int background_image = 2131558459;
        public static final int button = 2131558466;
        public static final int capture = 2131558409;
        public static final int circle = 2131558465;
        public static final int click = 2131558447;
        public static final int click_txt = 2131558468;
        public static final int close = 2131558464;
        public static final int dark = 2131558407;
        public static final int desc = 2131558471;
        public static final int description = 2131558445;
        public static final int empty_Show = 2131558437;
        public static final int extra = 2131558472;
        public static final int frem_preview = 2131558410;
        public static final int gridv_saved = 2131558436;
        public static final int ib_delete = 2131558425;
        public static final int ib_share = 2131558423;
        public static final int ib_wallpaper = 2131558426;
        public static final int ib_whatsapp = 2131558424;
        public static final int icon = 2131558439;
        public static final int icon_only = 2131558403;
        public static final int im_Gallery = 2131558431;
        public static final int im_cemera = 2131558430;
        public static final int im_fileManager = 2131558432;
        public static final int im_moreApp = 2131558434;
        public static final int im_rate = 2131558433;
        public static final int imageButton_back = 2131558419;
        public static final int imageButton_camerasave = 2131558420;
        public static final int imageButton_capute = 2131558418;
        public static final int imageButton_flash = 2131558417;
        public static final int imageButton_gallery = 2131558412;
        public static final int imageButton_left = 2131558413;
        public static final int imageButton_retake = 2131558421;
        public static final int imageButton_right = 2131558414;
        public static final int imageButton_savedFolder = 2131558415;
        public static final int imageButton_swap = 2131558416;
        public static final int image_v = 2131558476;
        public static final int imgZoomView = 2131558479;
        public static final int img_Select = 2131558477;
        public static final int install = 2131558441;
        public static final int item1 = 2131558453;
        public static final int item2 = 2131558454;
        public static final int item3 = 2131558473;
        public static final int itemRelativeLayout = 2131558461;
        public static final int light = 2131558408;
        public static final int linearLayout = 2131558455;
        public static final int little_play_button = 2131558462;
        public static final int ll = 2131558474;
        public static final int loader = 2131558463;
        public static final int manSuit_pic = 2131558411;
        public static final int media = 2131558446;
        public static final int media_view = 2131558469;
        public static final int mute = 2131558450;
        public static final int none = 2131558402;
        public static final int nun_image = 2131558438;
        public static final int pager = 2131558422;
        public static final int play = 2131558449;
        public static final int playButton = 2131558457;
        public static final int playGameTextView = 2131558458;
        public static final int play_icon = 2131558460;
        public static final int privact_policy = 2131558435;
        public static final int privacy = 2131558443;
        public static final int rating = 2131558470;
        public static final int ratingBar = 2131558442;
        public static final int relativeLayout = 2131558444;
        public static final int rely1 = 2131558427;
        public static final int secondTile = 2131558452;
        public static final int standard = 2131558404;
        public static final int text1 = 2131558428;
        public static final int text2 = 2131558429;
        public static final int timer = 2131558451;
        public static final int title = 2131558440;
        public static final int v_view = 2131558467;
        public static final int view = 2131558456;
        public static final int viewSwicher = 2131558478;
        public static final int wide = 2131558405;
        public static final int wide_image = 2131558448;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131427328;
    }

    public static final class layout {
        public static final int activity_cemera = 2130968576;
        public static final int activity_image_show_last = 2130968577;
        public static final int activity_main = 2130968578;
        public static final int activity_save_grid = 2130968579;
        public static final int apnxt_banner = 2130968580;
        public static final int apnxt_banner_1 = 2130968581;
        public static final int apnxt_full_screen = 2130968582;
        public static final int apnxt_large_banner = 2130968583;
        public static final int apnxt_large_banner_1 = 2130968584;
        public static final int apnxt_medium_rectangle = 2130968585;
        public static final int apnxt_medium_rectangle_1 = 2130968586;
        public static final int apnxt_s1t1 = 2130968587;
        public static final int apnxt_s1t1_item = 2130968588;
        public static final int apnxt_s1t2 = 2130968589;
        public static final int apnxt_s1t2_item = 2130968590;
        public static final int apnxt_s1t3 = 2130968591;
        public static final int apnxt_s1t3_item = 2130968592;
        public static final int apnxt_s2t1 = 2130968593;
        public static final int apnxt_s3t1 = 2130968594;
        public static final int apnxt_s3t2 = 2130968595;
        public static final int apnxt_s3t2_item = 2130968596;
        public static final int apnxt_video_activity = 2130968597;
        public static final int layout_ad = 2130968598;
        public static final int one_grid_image = 2130968599;
        public static final int sliderow_image = 2130968600;
    }

    public static final class mipmap {
        public static final int apnxt_adchoices = 2130903040;
    }

    public static final class string {
        public static final int apnxt_6_seconds = 2131165184;
        public static final int apnxt_first_label = 2131165185;
        public static final int apnxt_install_btn = 2131165186;
        public static final int apnxt_play_this_video = 2131165187;
        public static final int apnxt_thanks = 2131165188;
        public static final int apnxt_which_video = 2131165189;
        public static final int apnxt_which_video_title = 2131165190;
        public static final int apnxt_would_you_like = 2131165191;
        public static final int apnxt_would_you_like_break_line = 2131165192;
        public static final int apnxt_you_will_be_redirected = 2131165193;
        public static final int app_name = 2131165213;
        public static final int appnext_placement = 2131165194;
        public static final int common_google_play_services_enable_button = 2131165196;
        public static final int common_google_play_services_enable_text = 2131165197;
        public static final int common_google_play_services_enable_title = 2131165198;
        public static final int common_google_play_services_install_button = 2131165199;
        public static final int common_google_play_services_install_text = 2131165200;
        public static final int common_google_play_services_install_title = 2131165201;
        public static final int common_google_play_services_notification_ticker = 2131165202;
        public static final int common_google_play_services_unknown_issue = 2131165212;
        public static final int common_google_play_services_unsupported_text = 2131165203;
        public static final int common_google_play_services_update_button = 2131165204;
        public static final int common_google_play_services_update_text = 2131165205;
        public static final int common_google_play_services_update_title = 2131165206;
        public static final int common_google_play_services_updating_text = 2131165207;
        public static final int common_google_play_services_wear_update_text = 2131165208;
        public static final int common_open_on_phone = 2131165209;
        public static final int common_signin_button_text = 2131165210;
        public static final int common_signin_button_text_long = 2131165211;
        public static final int first_text = 2131165214;
        public static final int second_text = 2131165215;
        public static final int startappid = 2131165195;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131230721;
        public static final int AppTheme = 2131230722;
        public static final int apnxtRatingBar = 2131230720;
    }

    public static final class styleable {
        public static final int[] BannersAttrs = new int[]{R.attr.bannerSize, R.attr.placementId};
        public static final int BannersAttrs_bannerSize = 0;
        public static final int BannersAttrs_placementId = 1;
        public static final int[] LoadingImageView = new int[]{R.attr.imageAspectRatioAdjust, R.attr.imageAspectRatio, R.attr.circleCrop};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] SignInButton = new int[]{R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }

    public static final class xml {
        public static final int network_config = 2131099648;
        public static final int network_security_config = 2131099649;
    }
}
