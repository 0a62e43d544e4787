package com.quick.zalmelor;

public final class R {
	public static final class attr {
	}

	public static final class color {
		public static final int colorMain = 0x7f040000;
		public static final int white = 0x7f040001;
	}

	public static final class drawable {
		public static final int dialog_yj = 0x7f020000;
		public static final int dianji_background = 0x7f020001;
		public static final int ic_file = 0x7f020002;
		public static final int ic_file_apk = 0x7f020003;
		public static final int ic_file_doc = 0x7f020004;
		public static final int ic_file_folder = 0x7f020005;
		public static final int ic_file_kb = 0x7f020006;
		public static final int ic_file_music = 0x7f020007;
		public static final int ic_file_txt = 0x7f020008;
		public static final int ic_file_xls = 0x7f020009;
		public static final int ic_file_zip = 0x7f02000a;
		public static final int ic_qq_download = 0x7f02000b;
		public static final int ic_qq_hd_head = 0x7f02000c;
		public static final int ic_qq_head = 0x7f02000d;
		public static final int ic_qq_image = 0x7f02000e;
		public static final int ic_qq_movie = 0x7f02000f;
		public static final int ic_tim_download = 0x7f020010;
		public static final int ic_tim_hd_head = 0x7f020011;
		public static final int ic_tim_head = 0x7f020012;
		public static final int ic_tim_image = 0x7f020013;
		public static final int icon_qq = 0x7f020014;
	}

	public static final class id {
		public static final int bk_grid = 0x7f070021;
		public static final int bk_list = 0x7f07002c;
		public static final int bk_title = 0x7f070020;
		public static final int de_ed = 0x7f070005;
		public static final int de_qd = 0x7f070006;
		public static final int de_title = 0x7f070004;
		public static final int df_mtime = 0x7f07000b;
		public static final int df_path = 0x7f070009;
		public static final int df_qd = 0x7f07000c;
		public static final int df_qx = 0x7f07000e;
		public static final int df_share = 0x7f07000d;
		public static final int df_size = 0x7f07000a;
		public static final int df_title = 0x7f070007;
		public static final int di_image = 0x7f070011;
		public static final int di_qd = 0x7f070012;
		public static final int di_title = 0x7f07000f;
		public static final int di_ts = 0x7f070010;
		public static final int dj_qx = 0x7f070015;
		public static final int dj_title = 0x7f070013;
		public static final int dj_ts = 0x7f070014;
		public static final int dl_list = 0x7f070017;
		public static final int dl_title = 0x7f070016;
		public static final int ds_qd = 0x7f07001b;
		public static final int ds_qx = 0x7f07001c;
		public static final int ds_sp1 = 0x7f070019;
		public static final int ds_sp2 = 0x7f07001a;
		public static final int ds_title = 0x7f070018;
		public static final int dt_qd = 0x7f07001e;
		public static final int dt_qx = 0x7f07001f;
		public static final int dt_title = 0x7f07001d;
		public static final int dt_ts = 0x7f070008;
		public static final int file_information = 0x7f070033;
		public static final int file_size = 0x7f070034;
		public static final int file_sort = 0x7f070035;
		public static final int main_setting = 0x7f07002b;
		public static final int mk_name = 0x7f070023;
		public static final int mk_tb = 0x7f070022;
		public static final int qf_del = 0x7f070029;
		public static final int qf_filesize = 0x7f070025;
		public static final int qf_icon = 0x7f070024;
		public static final int qf_list = 0x7f07002e;
		public static final int qf_message = 0x7f070027;
		public static final int qf_name = 0x7f070026;
		public static final int qf_open = 0x7f070028;
		public static final int qf_tf = 0x7f07002d;
		public static final int qi_grid = 0x7f070030;
		public static final int qi_image = 0x7f07002a;
		public static final int qi_pro = 0x7f070031;
		public static final int qi_tf = 0x7f07002f;
		public static final int qi_ts = 0x7f070032;
		public static final int st_cz_tencentpath = 0x7f070002;
		public static final int st_deltoast = 0x7f070003;
		public static final int st_tencentpath = 0x7f070000;
		public static final int st_zdy_tencentpath = 0x7f070001;
		public static final int tl_path = 0x7f070037;
		public static final int tl_qd = 0x7f070038;
		public static final int tl_type = 0x7f070036;
	}

	public static final class layout {
		public static final int activity_setting = 0x7f030000;
		public static final int dialog_edit = 0x7f030001;
		public static final int dialog_filemessage = 0x7f030002;
		public static final int dialog_image = 0x7f030003;
		public static final int dialog_jiazai = 0x7f030004;
		public static final int dialog_jiazai1 = 0x7f030005;
		public static final int dialog_list = 0x7f030006;
		public static final int dialog_spinner = 0x7f030007;
		public static final int dialog_toast = 0x7f030008;
		public static final int dialog_toast1 = 0x7f030009;
		public static final int item_bankuai = 0x7f03000a;
		public static final int item_bk_mk = 0x7f03000b;
		public static final int item_qqfile = 0x7f03000c;
		public static final int item_qqimage = 0x7f03000d;
		public static final int main = 0x7f03000e;
		public static final int qq_file = 0x7f03000f;
		public static final int qq_image = 0x7f030010;
		public static final int title_file = 0x7f030011;
		public static final int title_file_xz = 0x7f030012;
	}

	public static final class string {
		public static final int app_name = 0x7f050000;
		public static final int app_version = 0x7f050001;
		public static final int hello_world = 0x7f050002;
		public static final int main_type_HDhead = 0x7f050006;
		public static final int main_type_download_file = 0x7f050003;
		public static final int main_type_head = 0x7f050005;
		public static final int main_type_save_image = 0x7f050004;
	}

	public static final class style {
		public static final int AppTheme = 0x7f060001;
		public static final int Base_Theme_DesignDemo = 0x7f060002;
		public static final int dialog = 0x7f060000;
	}
}
