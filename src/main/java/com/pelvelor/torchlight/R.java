package com.pelvelor.torchlight;

public final class R {

    public static final class color {
        public static final int appColour = 2131034141;
        public static final int black = 2131034146;
        public static final int newAppColour = 2131034696;
        public static final int purple_200 = 2131034708;
        public static final int purple_500 = 2131034709;
        public static final int purple_700 = 2131034710;
        public static final int teal_200 = 2131034724;
        public static final int teal_700 = 2131034725;
        public static final int white = 2131034731;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131100390;
        public static final int activity_vertical_margin = 2131100391;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int back_press_icon = 2131165274;
        public static final int circle = 2131165283;
        public static final int circle_download = 2131165284;
        public static final int dialog_text_bg_btn = 2131165309;
        public static final int downward = 2131165310;
        public static final int drawer_bg = 2131165311;
        public static final int drawer_icon = 2131165312;
        public static final int exit_bd_dialog = 2131165313;
        public static final int exit_icn = 2131165314;
        public static final int ic_baseline_arrow_back_24 = 2131165318;
        public static final int ic_delete = 2131165320;
        public static final int ic_launcher_background = 2131165322;
        public static final int ic_launcher_foreground = 2131165323;
        public static final int ic_menu_24 = 2131165327;
        public static final int ic_photo = 2131165332;
        public static final int ic_play_circle_24 = 2131165333;
        public static final int ic_rate = 2131165334;
        public static final int ic_save = 2131165335;
        public static final int ic_save_green = 2131165336;
        public static final int ic_share = 2131165337;
        public static final int ic_video = 2131165338;
        public static final int more_app_icon = 2131165357;
        public static final int rating_icon = 2131165381;
        public static final int text_bg = 2131165384;
        public static final int video_delete = 2131165387;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_settings = 2131230788;
        public static final int adView = 2131230792;
        public static final int appBarLayout = 2131230806;
        public static final int constraintLayout2 = 2131230862;
        public static final int customPageImageView = 2131230873;
        public static final int deleteFab = 2131230882;
        public static final int deleteVideo = 2131230883;
        public static final int deleteVideoPath = 2131230884;
        public static final int downloadFab = 2131230901;
        public static final int drawerLayout = 2131230910;
        public static final int exitDrawerImageView = 2131230927;
        public static final int exitDrawerLayout = 2131230928;
        public static final int exitDrawerText = 2131230929;
        public static final int imageStatusBtn = 2131230978;
        public static final int imageView = 2131230979;
        public static final int imageView3 = 2131230980;
        public static final int image_view = 2131230981;
        public static final int letsStart = 2131231000;
        public static final int menu = 2131231034;
        public static final int moreDrawerImageView = 2131231044;
        public static final int moreDrawerLayout = 2131231045;
        public static final int noImageFoundStatus = 2131231083;
        public static final int noVideoFoundStatus = 2131231086;
        public static final int photoView = 2131231110;
        public static final int playVideoIcon = 2131231112;
        public static final int progressBar = 2131231115;
        public static final int rateMeDrawerImageView = 2131231119;
        public static final int rateMeDrawerLayout = 2131231120;
        public static final int rateMeDrawerText = 2131231121;
        public static final int rateUsBtn = 2131231122;
        public static final int recyclerViewImage = 2131231125;
        public static final int recyclerViewVideo = 2131231126;
        public static final int recycler_view1 = 2131231127;
        public static final int repostVideoPath = 2131231128;
        public static final int saveImage = 2131231137;
        public static final int savedStatusBtn = 2131231140;
        public static final int shareDrawerImageView = 2131231162;
        public static final int shareDrawerLayout = 2131231163;
        public static final int shareDrawerText = 2131231164;
        public static final int shareFab = 2131231165;
        public static final int shareVideo = 2131231166;
        public static final int sharemoreDrawerText = 2131231169;
        public static final int tabs = 2131231210;
        public static final int textView = 2131231235;
        public static final int textView4 = 2131231236;
        public static final int videoAddFab = 2131231268;
        public static final int videoDownloadPath = 2131231269;
        public static final int videoIcon = 2131231270;
        public static final int videoSharePath = 2131231271;
        public static final int videoStatusBtn = 2131231272;
        public static final int videoView1 = 2131231273;
        public static final int viewPager2 = 2131231274;
        public static final int viewpager = 2131231280;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_image_stautus = 2131427356;
        public static final int activity_main = 2131427357;
        public static final int activity_saved_image_video = 2131427358;
        public static final int activity_show_full_image = 2131427359;
        public static final int activity_splash = 2131427360;
        public static final int activity_video_player = 2131427361;
        public static final int activity_video_status = 2131427362;
        public static final int custom_pager_adapter = 2131427366;
        public static final int drawer_layout = 2131427383;
        public static final int fragment_saved_image = 2131427384;
        public static final int fragment_saved_video = 2131427385;
        public static final int image_adapter_list = 2131427386;
        public static final int imagestatus = 2131427387;
        public static final int viewpager = 2131427472;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu_main = 2131492866;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int action_settings = 2131755035;
        public static final int admob_native_unit = 2131755036;
        public static final int ads_app_id = 2131755037;
        public static final int app_name = 2131755039;
        public static final int banner_ad_unit_id = 2131755041;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131755049;
        public static final int gcm_defaultSenderId = 2131755076;
        public static final int google_api_key = 2131755077;
        public static final int google_app_id = 2131755078;
        public static final int google_crash_reporting_api_key = 2131755079;
        public static final int google_storage_bucket = 2131755080;
        public static final int hello_blank_fragment = 2131755081;
        public static final int interstitial_ad_unit_id = 2131755084;
        public static final int project_id = 2131755172;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Widget_Event_Toolbar_Title = 2131821054;
        public static final int Theme_StatusSaver = 2131821157;
        public static final int ToolBarStyle = 2131821258;
        public static final int ToolBarStyle_Base = 2131821259;
        public static final int ToolBarStyle_Event = 2131821260;
        public static final int tab_text = 2131821609;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951617;
        public static final int filepaths = 2131951618;

        private xml() {
        }
    }

    private R() {
    }
}
