/*
 * Defines named int constants in one final class with no methods or mutable state, so callers can
 * use each one only as a fixed identifier looked up by name.
 */
package android.support.v7.a;

public final class i
{
	/**
	 * Each value is a compile-time constant, so Java copies it into any class that reads it;
	 * changing a number means recompiling those readers too. All values share the upper half
	 * 0x7f03 and differ in the low half, which rises in the order of the lines.
	 */
	public static final int abc_action_bar_title_item = 0x7f030000;
	public static final int abc_action_bar_up_container = 0x7f030001;
	public static final int abc_action_bar_view_list_nav_layout = 0x7f030002;
	public static final int abc_action_menu_item_layout = 0x7f030003;
	public static final int abc_action_menu_layout = 0x7f030004;
	public static final int abc_action_mode_bar = 0x7f030005;
	public static final int abc_action_mode_close_item_material = 0x7f030006;
	public static final int abc_activity_chooser_view = 0x7f030007;
	public static final int abc_activity_chooser_view_list_item = 0x7f030008;
	public static final int abc_alert_dialog_material = 0x7f030009;
	public static final int abc_dialog_title_material = 0x7f03000a;
	public static final int abc_expanded_menu_layout = 0x7f03000b;
	public static final int abc_list_menu_item_checkbox = 0x7f03000c;
	public static final int abc_list_menu_item_icon = 0x7f03000d;
	public static final int abc_list_menu_item_layout = 0x7f03000e;
	public static final int abc_list_menu_item_radio = 0x7f03000f;
	public static final int abc_popup_menu_item_layout = 0x7f030010;
	public static final int abc_screen_content_include = 0x7f030011;
	public static final int abc_screen_simple = 0x7f030012;
	public static final int abc_screen_simple_overlay_action_mode = 0x7f030013;
	public static final int abc_screen_toolbar = 0x7f030014;
	public static final int abc_search_dropdown_item_icons_2line = 0x7f030015;
	public static final int abc_search_view = 0x7f030016;
	public static final int abc_select_dialog_material = 0x7f030017;
	public static final int abc_simple_dropdown_hint = 0x7f030018;
	/**
	 * The low half jumps here from 0x0018 to 0x0027, so the values are not consecutive and one
	 * constant cannot be derived from another by adding an offset.
	 */
	public static final int select_dialog_item_material = 0x7f030027;
	public static final int select_dialog_multichoice_material = 0x7f030028;
	public static final int select_dialog_singlechoice_material = 0x7f030029;
	/**
	 * This value also skips a step, going from 0x0029 to 0x002b.
	 */
	public static final int support_simple_spinner_dropdown_item = 0x7f03002b;
}
