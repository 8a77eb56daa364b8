package com.tencent.tws;

public final class R {
	public static final class styleable {
		public static final int[] Android = { 0x01010095, 0x01010096,
				0x01010097, 0x01010098, 0x01010099, 0x0101009a, 0x0101009b };

		public static int Android_android_textSize = 0;
		public static int Android_android_typeface = 1;
		public static int Android_android_textStyle = 2;
		public static int Android_android_textColor = 3;
		public static int Android_android_textColorHighlight = 4;
		public static int Android_android_textColorHint = 5;
		public static int Android_android_textColorLink = 6;

	}

	public static final class string {
		public static int hello_world = 0x7f0c0000;
		public static int action_settings = 0x7f0c0001;

		public static int scanning = 0x7f0c0002;
		public static int select_device = 0x7f0c0003;
		public static int none_paired = 0x7f0c0004;
		public static int none_found = 0x7f0c0005;
		public static int title_paired_devices = 0x7f0c0006;
		public static int title_other_devices = 0x7f0c0007;
		public static int button_scan = 0x7f0c0008;
		public static int send = 0x7f0c0009;
		public static int send_file = 0x7f0c000a;
		public static int send_other = 0x7f0c000b;
		public static int stop_scan = 0x7f0c000f;
		public static int not_connected = 0x7f0c0010;
		public static int bt_not_enabled_leaving = 0x7f0c0011;
		public static int title_connecting = 0x7f0c0012;
		public static int title_connected_to = 0x7f0c0013;
		public static int title_not_connected = 0x7f0c0014;
		public static int title_activity_notify = 0x7f0c0015;
		public static int switch_on = 0x7f0c0016;
		public static int switch_off = 0x7f0c0017;
		public static int clear = 0x7f0c001b;
		public static int back = 0x7f0c001a;
		public static int yes = 0x7f0c000e;
		public static int submit = 0x7f0c000d;
		public static int scan = 0x7f0c000c;
		public static int scan_text = 0x7f0c0018;
		public static int qr_code_scan = 0x7f0c0019;
		public static int notification_title = 0x7f0c001c;
		public static int notification_content = 0x7f0c001d;
		public static int notification_finished = 0x7f0c001e;
		public static int install_success = 0x7f0c001f;
		public static int install_failed = 0x7f0c0020;
		public static int delete_success = 0x7f0c0021;
		public static int delete_failed = 0x7f0c0022;
		public static int no_available_space = 0x7f0c0023;
		public static int invalid_file = 0x7f0c0024;
		public static int install_by_normal = 0x7f0c0025;
		public static int installed_already = 0x7f0c0026;
		public static int lower_version = 0x7f0c0027;
		public static int certification_not_matched = 0x7f0c0028;

		public static int province_beijing = 0x7f0c0029;
		public static int province_shanghai = 0x7f0c002a;
		public static int province_guangdong = 0x7f0c002b;
		public static int province_guangxi = 0x7f0c002c;
		public static int province_hubei = 0x7f0c002d;
		public static int province_jiangsu = 0x7f0c002e;
		public static int province_zhejiang = 0x7f0c002f;
		public static int province_fujian = 0x7f0c0037;
		public static int province_henan = 0x7f0c0031;

		public static int province_shangxi = 0x7f0c0030;
		public static int province_sichuan = 0x7f0c0032;
		public static int province_tianjing = 0x7f0c0033;
		public static int province_hunan = 0x7f0c0034;
		public static int province_shandong = 0x7f0c0035;
		public static int province_liaoning = 0x7f0c0036;
		public static int province_heilongjiang = 0x7f0c0039;
		public static int province_gangsu = 0x7f0c003a;
		public static int province_guizhou = 0x7f0c003b;
		public static int province_shanxi = 0x7f0c0038;
		public static int city_wuhanshi = 0x7f0c003d;
		public static int city_xianshi = 0x7f0c003f;
		public static int city_qujingshi = 0x7f0c003c;
		public static int province_hainan = 0x7f0c003e;
		public static int slideleft_to_launcher = 0x7f0c0040;
		public static int slideleft_to_app = 0x7f0c0041;
		public static int slidelright = 0x7f0c0042;
		public static int start_record = 0x7f0c0043;
	}

	public static final class style {
		public static int AppBaseTheme = 0x7f0d0000;
		public static int AppTheme = 0x7f0d0001;
		public static int TextAppearance_Holo_Widget_Switch = 0x7f0d0002;
		public static int TextAppearance_Holo_Light_Widget_Switch = 0x7f0d0003;

	}

	public static final class drawable {
		public static int ic_launcher = 0x7f020170;
		public static int twatch_dm_png_qr_scan = 0x7f020392;
		public static int icon_transfer = 0x7f0201bc;
		public static int icon_circle = 0x7f0201b7;

		public static int mmtitle_bg_alpha = 0x7f02020d;
		public static int mm_title_back_pressed = 0x7f02020c;
		public static int mm_title_back_normal = 0x7f02020b;
		public static int mm_title_back_focused = 0x7f02020a;
		public static int mm_title_back_btn = 0x7f020209;
		public static int ic_ab_back_normal_holo_light = 0x7f020154;
		public static int ic_ab_back_normal_holo = 0x7f020153;

		public static int ab_back_holo_light = 0x7f020001;
		public static int ab_back_bg_holo_light = 0x7f020000;
		public static int toast_frame_holo = 0x7f020365;

	}

	public static final class layout {
		public static int device_list = 0x7f030066;
		public static int device_name = 0x7f030067;
		public static int capture = 0x7f030056;
		public static int activity_title = 0x7f030040;
		public static int activity_fm = 0x7f03002b;
		public static int main = 0x7f03008f;
		public static int message = 0x7f030092;
		public static int preference = 0x7f0300ab;
		public static int preference_widget_switch = 0x7f0300ba;

	}

	public static final class raw {
		public static int orion = 0x7f080002;
		public static int orion_modify = 0x7f080003;
		public static int beep = 0x7f080000;
		public static int msg = 0x7f080001;
		public static int realm_properties = 0x7f080004;

	}

	public static final class id {
		public static int title_paired_devices = 0x7f0b0209;
		public static int paired_devices = 0x7f0b020a;
		public static int title_new_devices = 0x7f0b020b;
		public static int new_devices = 0x7f0b020c;
		public static int button_scan = 0x7f0b020d;
		public static int restart_preview = 0x7f0b0008;
		public static int return_scan_result = 0x7f0b0009;
		public static int search_book_contents_failed = 0x7f0b000a;
		public static int search_book_contents_succeeded = 0x7f0b000b;
		public static int launch_product_query = 0x7f0b0006;
		public static int quit = 0x7f0b0007;
		public static int decode_succeeded = 0x7f0b0003;
		public static int decode_failed = 0x7f0b0002;
		public static int decode = 0x7f0b0001;
		public static int auto_focus = 0x7f0b0000;
		public static int encode_failed = 0x7f0b0004;
		public static int encode_succeeded = 0x7f0b0005;
		public static int gridview = 0x7f0b000c;
		public static int about_version_code = 0x7f0b000e;
		public static int webview = 0x7f0b000d;
		public static int split = 0x7f0b000f;
		public static int switchWidget = 0x7f0b00d4;
		public static int btn_fm = 0x7f0b01b1;
		public static int textview_title = 0x7f0b01bc;
		public static int button_back = 0x7f0b01bb;
		public static int capture_title = 0x7f0b01fb;
		public static int preview_view = 0x7f0b01a5;
		public static int viewfinder_view = 0x7f0b01a6;
		public static int edit_text_out = 0x7f0b0250;

		public static int in = 0x7f0b024f;
		public static int another = 0x7f0b0253;
		public static int button_send = 0x7f0b0251;
		public static int button_send_file = 0x7f0b0252;
	}

	public static final class dimen {
		public static int activity_horizontal_margin = 0x7f0a0000;
		public static int activity_vertical_margin = 0x7f0a0001;
		public static int preference_item_padding_side = 0x7f0a0002;
		public static int preference_item_padding_inner = 0x7f0a0003;
		public static int preference_icon_minWidth = 0x7f0a0004;
		public static int preference_widget_width = 0x7f0a0005;
	}

	public static final class color {
		public static int grgray = 0x7f09001b;
		public static int header = 0x7f09001a;
		public static int background_holo_light = 0x7f09001e;
		public static int dim_foreground_disabled_holo_dark = 0x7f09001c;
		public static int dim_foreground_holo_dark = 0x7f09001d;
		public static int bright_foreground_holo_dark = 0x7f09001f;
		public static int bright_foreground_disabled_holo_dark = 0x7f090020;
		public static int primary_text_holo_dark = 0x7f0900eb;
		public static int bg_color = 0x7f090000;
		public static int secondary_text_holo_dark = 0x7f0900f9;
		public static int stroke_color = 0x7f090019;

		public static int transparent = 0x7f090015;
		public static int help_button_view = 0x7f090003;
		public static int help_view = 0x7f090004;
		public static int possible_result_points = 0x7f090005;
		public static int result_view = 0x7f09000a;
		public static int viewfinder_mask = 0x7f090018;
		public static int result_image_border = 0x7f090006;
		public static int share_text = 0x7f090011;
		public static int share_view = 0x7f090012;
		public static int sbc_header_text = 0x7f09000b;
		public static int sbc_header_view = 0x7f09000c;
		public static int sbc_layout_view = 0x7f09000e;
		public static int sbc_page_number_text = 0x7f09000f;
		public static int sbc_snippet_text = 0x7f090010;

		public static int result_minor_text = 0x7f090007;
		public static int result_points = 0x7f090008;
		public static int result_text = 0x7f090009;
		public static int contents_text = 0x7f090001;
		public static int sbc_list_item = 0x7f09000d;
		public static int status_text = 0x7f090014;
		public static int status_view = 0x7f090013;

		public static int encode_view = 0x7f090002;
		public static int viewfinder_frame = 0x7f090016;
		public static int viewfinder_laser = 0x7f090017;
	}
}
