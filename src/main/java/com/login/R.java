package com.login;

public final class R {
	
	public final static class id {

		public static final int webView = 2131624411;
		public final static int app_auth_sina = 2131624415;
		
		public final static int app_auth_qq = 2131624417;
		public final static int app_auth_weixin = 2131624416;

        public static final int umeng_xp_ScrollView = 2131624836;
        public static final int progress_bar_parent = 2131624848;
        public static final int umeng_socialize_tipinfo = 2131624831;
        public static final int umeng_socialize_alert_body = 2131624832;
        public static final int umeng_socialize_alert_footer = 2131624833;
        public static final int umeng_socialize_alert_button = 2131624834;
        public static final int umeng_socialize_title = 2131624835;
        public static final int umeng_socialize_first_area_title = 2131624837;
        public static final int umeng_socialize_first_area = 2131624838;
        public static final int umeng_socialize_second_area_title = 2131624839;
        public static final int umeng_socialize_second_area = 2131624840;
        public static final int umeng_socialize_full_alert_dialog_item_icon = 2131624841;
        public static final int umeng_socialize_full_alert_dialog_item_text = 2131624842;
        public static final int umeng_socialize_full_alert_dialog_item_status = 2131624843;
        public static final int umeng_socialize_full_alert_dialog_divider = 2131624844;
        public static final int umeng_socialize_titlebar = 2131624845;
        public static final int umeng_socialize_follow = 2131624846;
        public static final int umeng_socialize_follow_check = 2131624847;
        public static final int umeng_socialize_share_root = 2131624849;
        public static final int umeng_socialize_share_titlebar = 2131624850;
        public static final int umeng_socialize_share_bottom_area = 2131624851;
        public static final int umeng_socialize_follow_layout = 2131624852;
        public static final int umeng_socialize_share_location = 2131624853;
        public static final int umeng_socialize_location_ic = 2131624854;
        public static final int umeng_socialize_location_progressbar = 2131624855;
        public static final int umeng_socialize_share_at = 2131624856;
        public static final int umeng_socialize_share_image = 2131624857;
        public static final int umeng_socialize_share_previewImg = 2131624858;
        public static final int umeng_socialize_share_previewImg_progressbar = 2131624860;
        public static final int umeng_socialize_share_previewImg_remove = 2131624859;
        public static final int umeng_socialize_share_edittext = 2131624861;
        public static final int umeng_socialize_share_word_num = 2131624862;
        public static final int umeng_socialize_shareboard_image = 2131624863;
        public static final int umeng_socialize_shareboard_pltform_name = 2131624864;
        public static final int umeng_socialize_spinner_img = 2131624865;
        public static final int umeng_socialize_spinner_txt = 2131624866;
        public static final int umeng_socialize_title_bar_leftBt = 2131624867;
        public static final int umeng_socialize_title_bar_middleTv = 2131624868;
        public static final int umeng_socialize_title_bar_middle_tab = 2131624869;
        public static final int umeng_socialize_title_middle_left = 2131624870;
        public static final int umeng_socialize_title_middle_right = 2131624871;
        
        public static final int umeng_socialize_title_bar_rightBt = 2131624872;
        public static final int umeng_socialize_title_bar_rightBt_progress = 2131624873;
 
	}

	public final static class drawable {
		public static final int wechat_fav = 2130838111;

		public static final int login_qq_icon = 2130837806;
	    public static final int login_sina_icon = 2130837807;
	    public static final int login_wechat_icon = 2130837808;
	    public static final int loing_wechat_icon = 2130837809;
	    public static final int sina_web_default = 2130837993;
	    public static final int ic_logo = 2130837757;
	    public static final int gradient = 2130837747;

        public static final int umeng_socialize_action_back = 2130838018;
        public static final int umeng_socialize_action_back_normal = 2130838019;
        public static final int umeng_socialize_action_back_selected = 2130838020;
        public static final int umeng_socialize_at_button = 2130838021;
        public static final int umeng_socialize_at_normal = 2130838022;
        public static final int umeng_socialize_at_selected = 2130838023;
        public static final int umeng_socialize_bind_bg = 2130838024;
        public static final int umeng_socialize_button_blue = 2130838025;
        public static final int umeng_socialize_button_grey = 2130838026;
        public static final int umeng_socialize_button_grey_blue = 2130838027;
        public static final int umeng_socialize_button_login = 2130838028;
        public static final int umeng_socialize_button_login_normal = 2130838029;
        public static final int umeng_socialize_button_login_pressed = 2130838030;
        public static final int umeng_socialize_button_red = 2130838031;
        public static final int umeng_socialize_button_red_blue = 2130838032;
        public static final int umeng_socialize_button_white = 2130838033;
        public static final int umeng_socialize_button_white_blue = 2130838034;
        public static final int umeng_socialize_default_avatar = 2130838035;
        public static final int umeng_socialize_douban_off = 2130838036;
        public static final int umeng_socialize_douban_on = 2130838037;
        public static final int umeng_socialize_facebook = 2130838038;
        public static final int umeng_socialize_fetch_image = 2130838039;
        public static final int umeng_socialize_follow_check = 2130838040;
        public static final int umeng_socialize_follow_off = 2130838041;
        public static final int umeng_socialize_follow_on = 2130838042;
        public static final int umeng_socialize_google = 2130838043;
        public static final int umeng_socialize_light_bar_bg = 2130838044;
        public static final int umeng_socialize_light_bar_bg_pad = 2130838045;
        public static final int umeng_socialize_location_ic = 2130838046;
        public static final int umeng_socialize_location_off = 2130838047;
        public static final int umeng_socialize_location_on = 2130838048;
        public static final int umeng_socialize_nav_bar_bg = 2130838049;
        public static final int umeng_socialize_nav_bar_bg_pad = 2130838050;
        public static final int umeng_socialize_oauth_check = 2130838051;
        public static final int umeng_socialize_oauth_check_off = 2130838052;
        public static final int umeng_socialize_oauth_check_on = 2130838053;
        public static final int umeng_socialize_qq_off = 2130838054;
        public static final int umeng_socialize_qq_on = 2130838055;
        public static final int umeng_socialize_qzone_off = 2130838056;
        public static final int umeng_socialize_qzone_on = 2130838057;
        public static final int umeng_socialize_refersh = 2130838058;
        public static final int umeng_socialize_renren_off = 2130838059;
        public static final int umeng_socialize_renren_on = 2130838060;
        public static final int umeng_socialize_search_icon = 2130838061;
        public static final int umeng_socialize_shape_solid_black = 2130838062;
        public static final int umeng_socialize_shape_solid_grey = 2130838063;
        public static final int umeng_socialize_share_music = 2130838064;
        public static final int umeng_socialize_share_pic = 2130838065;
        public static final int umeng_socialize_share_to_button = 2130838066;
        public static final int umeng_socialize_share_transparent_corner = 2130838067;
        public static final int umeng_socialize_share_video = 2130838068;
        public static final int umeng_socialize_shareboard_item_background = 2130838069;
        public static final int umeng_socialize_sidebar_normal = 2130838070;
        public static final int umeng_socialize_sidebar_selected = 2130838071;
        public static final int umeng_socialize_sidebar_selector = 2130838072;
        public static final int umeng_socialize_sina_off = 2130838073;
        public static final int umeng_socialize_sina_on = 2130838074;
        public static final int umeng_socialize_title_back_bt = 2130838075;
        public static final int umeng_socialize_title_back_bt_normal = 2130838076;
        public static final int umeng_socialize_title_back_bt_selected = 2130838077;
        public static final int umeng_socialize_title_right_bt = 2130838078;
        public static final int umeng_socialize_title_right_bt_normal = 2130838079;
        public static final int umeng_socialize_title_right_bt_selected = 2130838080;
        public static final int umeng_socialize_title_tab_button_left = 2130838081;
        public static final int umeng_socialize_title_tab_button_right = 2130838082;
        public static final int umeng_socialize_title_tab_left_normal = 2130838083;
        public static final int umeng_socialize_title_tab_left_pressed = 2130838084;
        public static final int umeng_socialize_title_tab_right_normal = 2130838085;
        public static final int umeng_socialize_title_tab_right_pressed = 2130838086;
        public static final int umeng_socialize_twitter = 2130838087;
        public static final int umeng_socialize_tx_off = 2130838088;
        public static final int umeng_socialize_tx_on = 2130838089;
        public static final int umeng_socialize_wechat = 2130838090;
        public static final int umeng_socialize_wechat_gray = 2130838091;
        public static final int umeng_socialize_window_shadow_pad = 2130838092;
        public static final int umeng_socialize_wxcircle = 2130838093;
        public static final int umeng_socialize_wxcircle_gray = 2130838094;
        public static final int umeng_socialize_x_button = 2130838095;
	}
		
	public final static class layout {

		public final static int app_auth = 2130968673;
        public static final int umeng_socialize_post_share = 2130968818;
        public static final int umeng_socialize_shareboard_item = 2130968819;
        public static final int umeng_socialize_simple_spinner_item = 2130968820;
        public static final int umeng_socialize_titile_bar = 2130968821;
        
        public static final int umeng_socialize_failed_load_page = 2130968813;
        
        public static final int umeng_socialize_base_alert_dialog = 2130968811;
        public static final int umeng_socialize_base_alert_dialog_button = 2130968812;
        
        public static final int umeng_socialize_oauth_dialog = 2130968817;
        
        public static final int umeng_socialize_full_curtain = 2130968816;
        public static final int umeng_socialize_full_alert_dialog = 2130968814;
        public static final int umeng_socialize_full_alert_dialog_item = 2130968815;
	
	}

	public final static class dimen {
		
		public final static int alphabet_size = 2131296345;
		
	    public static final int umeng_socialize_pad_window_width = 2131296567;
	    public static final int umeng_socialize_pad_window_height = 2131296566;

	}

	public final static class color {
		
        public static final int umeng_socialize_color_group = 2131558577;
        public static final int umeng_socialize_comments_bg = 2131558578;
        public static final int umeng_socialize_divider = 2131558579;
        public static final int umeng_socialize_edit_bg = 2131558580;
        public static final int umeng_socialize_grid_divider_line = 2131558581;
        public static final int umeng_socialize_list_item_bgcolor = 2131558582;
        public static final int umeng_socialize_list_item_textcolor = 2131558583;
        public static final int umeng_socialize_text_friends_list = 2131558584;
        public static final int umeng_socialize_text_share_content = 2131558585;
        public static final int umeng_socialize_text_time = 2131558586;
        public static final int umeng_socialize_text_title = 2131558587;
        public static final int umeng_socialize_text_ucenter = 2131558588;
        public static final int umeng_socialize_ucenter_bg = 2131558589;
        
	}

	public final static class string {
		
        public static final int umeng_socialize_text_weixin_key = 2131231290;
        public static final int umeng_socialize_text_weixin_circle_key = 2131231288;
        public static final int umeng_socialize_text_weixin_fav_key = 2131231289;
		public static final int app_name = 2131230748;
	    public static final int login_error = 2131230815;
	    public static final int login_success = 2131230817;
	    public static final int login_cancel = 2131230814;
	    
	    public static final int pull_to_refresh_pull_label = 2131230841;
	    public static final int pull_to_refresh_refreshing_label = 2131230843;
	    public static final int pull_to_refresh_release_label = 2131230844;
	    public static final int pull_to_refresh_tap_label = 2131230845;
	    
        public static final int umeng_socialize_friends = 2131231227;
        
	    public static final int umeng_socialize_text_tencent_no_connection = 2131231269;
	    public static final int umeng_socialize_text_tencent_no_install = 2131231270;
	    public static final int umeng_socialize_text_tencent_version_no_match = 2131231272;
	    public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131231271;
	    
        public static final int umeng_socialize_share_content = 2131231240;
        public static final int umeng_socialize_share = 2131231239;
        public static final int umeng_socialize_sina = 2131231241;
        public static final int umeng_socialize_sms = 2131231242;
        public static final int umeng_socialize_mail = 2131231231;
        public static final int umeng_socialize_near_At = 2131231235;
        public static final int umeng_socialize_login = 2131231229;
        public static final int umeng_socialize_login_qq = 2131231230;
        public static final int umeng_socialize_img_des = 2131231228;
        public static final int umeng_socialize_text_friend_list = 2131231253;
        public static final int umeng_socialize_comment = 2131231224;
        public static final int umeng_socialize_send = 2131231237;
        
        public static final int umeng_example_home_btn_plus = 2131231221;
        public static final int umeng_socialize_msg_hor = 2131231232;
        public static final int umeng_socialize_msg_min = 2131231233;
        public static final int umeng_socialize_msg_sec = 2131231234;
        public static final int umeng_socialize_tip_blacklist = 2131231296;
        public static final int umeng_socialize_tip_loginfailed = 2131231297;
        public static final int umeng_socialize_text_loading_message = 2131231260;
        public static final int umeng_socialize_text_add_custom_platform = 2131231243;
        
        public static final int umeng_socialize_text_tencent_key = 2131231268;
        public static final int umeng_socialize_text_renren_key = 2131231266;
        public static final int umeng_socialize_text_sina_key = 2131231267;
        public static final int umeng_socialize_text_douban_key = 2131231248;
        public static final int umeng_socialize_text_facebook_key = 2131231250;
        public static final int umeng_socialize_text_twitter_key = 2131231274;
        public static final int umeng_socialize_text_laiwangdynamic_key = 2131231257;
        public static final int umeng_socialize_text_yixin_key = 2131231294;
        public static final int umeng_socialize_text_instagram_key = 2131231255;
        public static final int umeng_socialize_text_yixincircle_key = 2131231295;
        public static final int umeng_socialize_text_googleplus_key = 2131231254;
        public static final int umeng_socialize_text_linkedin_key = 2131231259;
        public static final int umeng_socialize_text_evernote_key = 2131231249;
        public static final int umeng_socialize_text_pinterest_key = 2131231262;
        public static final int umeng_socialize_text_ydnote_key = 2131231293;
        public static final int umeng_socialize_text_whatsapp_key = 2131231292;
        public static final int umeng_socialize_text_line_key = 2131231258;
        public static final int umeng_socialize_text_flickr_key = 2131231251;
        public static final int umeng_socialize_text_tumblr_key = 2131231273;
        public static final int umeng_socialize_text_kakao_key = 2131231256;
        public static final int umeng_socialize_text_pocket_key = 2131231263;
        public static final int umeng_socialize_text_alipay_key = 2131231244;
        public static final int umeng_socialize_cancel_btn_str = 2131231223;
        public static final int umeng_socialize_send_btn_str = 2131231238;
	    public static final int umeng_socialize_ucenter_login_title_guide = 2131231298;
	    public static final int umeng_socialize_ucenter_login_title_platform = 2131231299;

        public static final int umeng_socialize_back = 2131231222;
        public static final int umeng_socialize_comment_detail = 2131231225;
        public static final int umeng_socialize_content_hint = 2131231226;
        public static final int umeng_socialize_network_break_alert = 2131231236;
        public static final int umeng_socialize_text_authorize = 2131231245;
        public static final int umeng_socialize_text_choose_account = 2131231246;
        public static final int umeng_socialize_text_comment_hint = 2131231247;
        public static final int umeng_socialize_text_foursquare_key = 2131231252;
        public static final int umeng_socialize_text_login_fail = 2131231261;
        public static final int umeng_socialize_text_qq_key = 2131231264;
        public static final int umeng_socialize_text_qq_zone_key = 2131231265;
        public static final int umeng_socialize_text_ucenter = 2131231275;
        public static final int umeng_socialize_text_unauthorize = 2131231276;
        public static final int umeng_socialize_text_visitor = 2131231277;
        public static final int umeng_socialize_text_waitting = 2131231278;
        public static final int umeng_socialize_text_waitting_message = 2131231279;
        public static final int umeng_socialize_text_waitting_qq = 2131231280;
        public static final int umeng_socialize_text_waitting_qzone = 2131231281;
        public static final int umeng_socialize_text_waitting_redirect = 2131231282;
        public static final int umeng_socialize_text_waitting_share = 2131231283;
        public static final int umeng_socialize_text_waitting_weixin = 2131231284;
        public static final int umeng_socialize_text_waitting_weixin_circle = 2131231285;
        public static final int umeng_socialize_text_waitting_yixin = 2131231286;
        public static final int umeng_socialize_text_waitting_yixin_circle = 2131231287;
        public static final int umeng_socialize_text_wenxin_fav = 2131231291;

	}

	public final static class style {
		public final static int ACPLDialog = 2131361955;

	    public static final int umeng_socialize_popup_dialog_anim = 2131362224;
	    public static final int umeng_socialize_dialog_anim_fade = 2131362218;
	    public static final int umeng_socialize_shareboard_animation = 2131362225;
	    public static final int umeng_socialize_action_bar_itemlayout = 2131362217;
	    public static final int umeng_socialize_action_bar_item_tv = 2131362216;
	    public static final int umeng_socialize_action_bar_item_im = 2131362215;
	    
	    public static final int umeng_socialize_popup_dialog = 2131362223;
	    public static final int umeng_socialize_dialog_animations = 2131362219;
	    
	    public static final int umeng_socialize_divider = 2131362220;
	    public static final int umeng_socialize_edit_padding = 2131362221;
	    public static final int umeng_socialize_list_item = 2131362222;
	    
	    public static final int Theme_UMDefault = 2131362105;
	    public static final int Theme_UMDialog = 2131362106;

	}
	
	public static final class anim {
	    public static final int umeng_socialize_fade_in = 2131034140;
	    public static final int umeng_socialize_fade_out = 2131034141;
	    
	    public static final int umeng_socialize_shareboard_animation_in = 2131034142;
	    public static final int umeng_socialize_shareboard_animation_out = 2131034143;
	    
	    public static final int umeng_socialize_slide_in_from_bottom = 2131034144;
	    public static final int umeng_socialize_slide_out_from_bottom = 2131034145;
	    
	}
}
