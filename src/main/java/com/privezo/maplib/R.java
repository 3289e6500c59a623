package com.privezo.maplib;

public final class R {
    public static final class drawable {
        public static final int amap_bus = 2130837592;
        public static final int amap_car = 2130837593;
        public static final int amap_end = 2130837594;
        public static final int amap_man = 2130837595;
        public static final int amap_ride = 2130837596;
        public static final int amap_start = 2130837597;
        public static final int amap_through = 2130837598;
        public static final int arrow_right_blue = 2130837611;
        public static final int back = 2130837614;
        public static final int badge_sa = 2130837617;
        public static final int badge_wa = 2130837618;
        public static final int bg_bottom_bar = 2130837619;
        public static final int border_bg = 2130837622;
        public static final int bus = 2130837625;
        public static final int car = 2130837630;
        public static final int navi_map_gps_locked = 2130837819;
        public static final int custom_info_bubble = 2130837658;
        /*自定义的纹理图片*/
        public static final int custtexture = 2130837659;
        /*路线箭头*/
        public static final int dir1 = 2130837667;
        public static final int dir10 = 2130837668;
        public static final int dir11 = 2130837669;
        public static final int dir12 = 2130837670;
        public static final int dir13 = 2130837671;
        public static final int dir14 = 2130837672;
        public static final int dir15 = 2130837673;
        public static final int dir16 = 2130837674;
        public static final int dir2 = 2130837675;
        public static final int dir3 = 2130837676;
        public static final int dir4 = 2130837677;
        public static final int dir5 = 2130837678;
        public static final int dir6 = 2130837679;
        public static final int dir7 = 2130837680;
        public static final int dir8 = 2130837681;
        public static final int dir9 = 2130837682;
        public static final int dir_end = 2130837683;
        public static final int dir_start = 2130837684;
        public static final int dir_station = 2130837685;
        public static final int direct_mapsearch = 2130837686;
        public static final int direct_mapsearch_pressed = 2130837687;
        public static final int divider = 2130837689;
        public static final int down = 2130837690;
        public static final int downarrow = 2130837691;
        public static final int end = 2130837703;
        public static final int gps_point = 2130837711;
        public static final int ic_launcher = 2130837756;
        public static final int icon_poisearch = 2130837771;
        public static final int location_marker = 2130837803;
        public static final int man = 2130837811;
        public static final int map_alr = 2130837812;
        public static final int map_alr_night = 2130837813;
        /**
         * 地图上的楼层控件
         */
        public static final int map_indoor_select = 2130837814;
        public static final int map_link_dott = 2130837815;
        public static final int marker_other_highlight = 2130837816;
        public static final int offline_back = 2130837839;
        public static final int offline_common_bar_bg = 2130837840;
        public static final int offline_common_title_btn_selector = 2130837841;
        public static final int offlinearrow_but_normal = 2130837842;
        public static final int offlinearrow_but_pressed = 2130837843;
        public static final int offlinearrow_down = 2130837844;
        public static final int offlinearrow_download = 2130837845;
        public static final int offlinearrow_start = 2130837846;
        public static final int offlinearrow_stop = 2130837847;
        public static final int offlinearrow_tab1_normal = 2130837848;
        public static final int offlinearrow_tab1_pressed = 2130837849;
        public static final int offlinearrow_tab2_normal = 2130837850;
        public static final int offlinearrow_tab2_pressed = 2130837851;

        public static final int poi_marker_1 = 2130837866;
        public static final int poi_marker_10 = 2130837867;
        public static final int poi_marker_2 = 2130837868;
        public static final int poi_marker_3 = 2130837869;
        public static final int poi_marker_4 = 2130837870;
        public static final int poi_marker_5 = 2130837871;
        public static final int poi_marker_6 = 2130837872;
        public static final int poi_marker_7 = 2130837873;
        public static final int poi_marker_8 = 2130837874;
        public static final int poi_marker_9 = 2130837875;
        public static final int poi_marker_pressed = 2130837876;
        public static final int point1 = 2130837877;
        public static final int point2 = 2130837878;
        public static final int point3 = 2130837879;
        public static final int point4 = 2130837880;
        public static final int point5 = 2130837881;
        public static final int point6 = 2130837882;

        public static final int rightarrow = 2130837888;
        public static final int route_bus_normal = 2130837889;
        public static final int route_bus_select = 2130837890;
        public static final int route_drive_normal = 2130837891;
        public static final int route_drive_select = 2130837892;
        public static final int route_walk_normal = 2130837893;
        public static final int route_walk_select = 2130837894;
        public static final int search_bar_blue = 2130837895;
        public static final int search_icon_white = 2130837897;
        public static final int search_input = 2130837898;
        public static final int search_input_half = 2130837899;
        public static final int search_plate_global = 2130837900;
        public static final int start = 2130838000;
        public static final int start_uri = 2130838001;
        public static final int title_background = 2130838014;
        public static final int up = 2130838096;


    }

    public static final class string {
        public static final int app_name = 2131230748;
    }
}
