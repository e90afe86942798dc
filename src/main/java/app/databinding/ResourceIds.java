/*
 * Declares a fixed table of 600 int constants, each one an aapt resource identifier that names one
 * resource entry by number. The values run without gaps from 0x7f0a0000 to 0x7f0a0257, and each is
 * exactly one more than the constant declared before it, so no two constants share a value. The
 * class keeps no state and has no methods, so nothing has to be called first or in any order.
 * Every field is a compile-time constant, so the Java compiler copies its literal value into each
 * class that reads it instead of looking it up at run time.
 */
package app.databinding;

/**
 * Holds only public static final int fields. Being final, it cannot be subclassed. Because each
 * field is a compile-time constant, code that reads one has the number compiled in. Changing a
 * value here therefore has no effect on a reading class until that class is recompiled as well.
 * The same property lets these constants serve as case labels in a switch statement, which a field
 * without a constant initializer could not do.
 */
public final class ResourceIds {

  // aapt-generated IDs

  public static final int ALT = 0x7f0a0000;

  /**
   * From here on each constant is one above its predecessor. BOTTOM_END is entry 1: 0x7f0a0000 + 1
   * = 0x7f0a0001. Since the run is contiguous, the entry index of any constant can be read from
   * its last four hex digits alone.
   */
  public static final int BOTTOM_END = 0x7f0a0001;

  public static final int BOTTOM_START = 0x7f0a0002;

  /**
   * The ten upper-case names come first and take entries 0 through 9. The case of a name has no
   * bearing on its value. CTRL is entry 3, so its decimal value is 2131361792 + 3 = 2131361795.
   */
  public static final int CTRL = 0x7f0a0003;

  public static final int FUNCTION = 0x7f0a0004;

  public static final int META = 0x7f0a0005;

  /**
   * SHIFT = 0x7f0a0006 = 2131361798. No constant in this class is 0 or negative, since the
   * smallest is 2131361792. A variable holding 0 or -1 where one of these is expected therefore
   * matches none of them.
   */
  public static final int SHIFT = 0x7f0a0006;

  public static final int SYM = 0x7f0a0007;

  public static final int TOP_END = 0x7f0a0008;

  /**
   * TOP_START closes the upper-case group at entry 9 (0x0009). The next constant, acCity, takes
   * 0x000a. In hex, the digits a to f carry on the count after 9, so no entry number is skipped
   * between the two.
   */
  public static final int TOP_START = 0x7f0a0009;

  /**
   * acCity = 0x7f0a000a. The low 16 bits are 0x000a = 10, so this is the eleventh entry (counting
   * from 0). Its decimal value is 2131361792 + 10 = 2131361802. That number identifies this
   * constant wherever the value appears in decimal.
   */
  public static final int acCity = 0x7f0a000a;

  public static final int acJobTitle = 0x7f0a000b;

  public static final int acNationality = 0x7f0a000c;

  /**
   * accessibility_action_clickable_span has entry 0x000d = 13. The custom-action run begins on the
   * very next entry, 14.
   */
  public static final int accessibility_action_clickable_span = 0x7f0a000d;

  /**
   * The custom-action constants are ordered by their names as text, not by the number in each
   * name: after _1 come _10 to _19, and only then _2. So _n cannot be computed as
   * accessibility_custom_action_0 + n. For n = 2 that sum is 0x7f0a000e + 2 = 0x7f0a0010, which is
   * accessibility_custom_action_10, whereas _2 is 0x7f0a001a. Always refer to each one by its own
   * name.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a000e;

  public static final int accessibility_custom_action_1 = 0x7f0a000f;

  /**
   * accessibility_custom_action_10 is entry 0x0010 = 16. It directly follows _1 at entry 15,
   * because "10" sorts right after "1" as text.
   */
  public static final int accessibility_custom_action_10 = 0x7f0a0010;

  public static final int accessibility_custom_action_11 = 0x7f0a0011;

  public static final int accessibility_custom_action_12 = 0x7f0a0012;

  public static final int accessibility_custom_action_13 = 0x7f0a0013;

  public static final int accessibility_custom_action_14 = 0x7f0a0014;

  public static final int accessibility_custom_action_15 = 0x7f0a0015;

  public static final int accessibility_custom_action_16 = 0x7f0a0016;

  public static final int accessibility_custom_action_17 = 0x7f0a0017;

  public static final int accessibility_custom_action_18 = 0x7f0a0018;

  public static final int accessibility_custom_action_19 = 0x7f0a0019;

  /**
   * accessibility_custom_action_2 is entry 0x001a = 26. That is eleven entries past _1 (15),
   * because the ten constants _10 through _19 sit between them.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a001a;

  public static final int accessibility_custom_action_20 = 0x7f0a001b;

  public static final int accessibility_custom_action_21 = 0x7f0a001c;

  public static final int accessibility_custom_action_22 = 0x7f0a001d;

  public static final int accessibility_custom_action_23 = 0x7f0a001e;

  public static final int accessibility_custom_action_24 = 0x7f0a001f;

  public static final int accessibility_custom_action_25 = 0x7f0a0020;

  public static final int accessibility_custom_action_26 = 0x7f0a0021;

  public static final int accessibility_custom_action_27 = 0x7f0a0022;

  public static final int accessibility_custom_action_28 = 0x7f0a0023;

  public static final int accessibility_custom_action_29 = 0x7f0a0024;

  /**
   * accessibility_custom_action_3 is entry 0x0025 = 37. The gap from _2 (26) is again eleven,
   * because _20 through _29 take the ten entries 0x001b to 0x0024.
   */
  public static final int accessibility_custom_action_3 = 0x7f0a0025;

  /**
   * _30 and _31 take entries 38 and 39. After them, _4 through _9 follow one apart, from 0x0028 =
   * 40 to 0x002d = 45.
   */
  public static final int accessibility_custom_action_30 = 0x7f0a0026;

  public static final int accessibility_custom_action_31 = 0x7f0a0027;

  public static final int accessibility_custom_action_4 = 0x7f0a0028;

  public static final int accessibility_custom_action_5 = 0x7f0a0029;

  public static final int accessibility_custom_action_6 = 0x7f0a002a;

  public static final int accessibility_custom_action_7 = 0x7f0a002b;

  public static final int accessibility_custom_action_8 = 0x7f0a002c;

  /**
   * accessibility_custom_action_9 at entry 0x002d = 45 ends the custom-action run. The run spans
   * 0x000e to 0x002d inclusive: 45 − 14 + 1 = 32 constants, numbered _0 to _31 by name.
   */
  public static final int accessibility_custom_action_9 = 0x7f0a002d;

  /**
   * action0 is entry 0x002e = 46. It is a different constant, with a different value, from
   * accessibility_custom_action_0 at entry 14, even though both names end in 0.
   */
  public static final int action0 = 0x7f0a002e;

  public static final int action_add = 0x7f0a002f;

  /**
   * The action_bar names hold neighbouring entries, 0x0030 = 48 through 0x0036 = 54. Nothing in
   * this class ties them together as a range, so code should name each one rather than step from
   * action_bar by an offset.
   */
  public static final int action_bar = 0x7f0a0030;

  public static final int action_bar_activity_content = 0x7f0a0031;

  public static final int action_bar_container = 0x7f0a0032;

  public static final int action_bar_root = 0x7f0a0033;

  public static final int action_bar_spinner = 0x7f0a0034;

  public static final int action_bar_subtitle = 0x7f0a0035;

  public static final int action_bar_title = 0x7f0a0036;

  public static final int action_container = 0x7f0a0037;

  public static final int action_context_bar = 0x7f0a0038;

  public static final int action_divider = 0x7f0a0039;

  public static final int action_filter = 0x7f0a003a;

  public static final int action_image = 0x7f0a003b;

  public static final int action_menu_divider = 0x7f0a003c;

  public static final int action_menu_presenter = 0x7f0a003d;

  public static final int action_mode_bar = 0x7f0a003e;

  public static final int action_mode_bar_stub = 0x7f0a003f;

  public static final int action_mode_close_button = 0x7f0a0040;

  public static final int action_text = 0x7f0a0041;

  public static final int actions = 0x7f0a0042;

  public static final int activity_chooser_view_content = 0x7f0a0043;

  /**
   * add is entry 0x0044 = 68, so its decimal value is 2131361860. A short common name like this is
   * reached as ResourceIds.add from outside the class. That qualified form keeps it apart from any
   * member with the same name elsewhere.
   */
  public static final int add = 0x7f0a0044;

  public static final int adjust_height = 0x7f0a0045;

  public static final int adjust_width = 0x7f0a0046;

  public static final int alertTitle = 0x7f0a0047;

  public static final int all = 0x7f0a0048;

  public static final int always = 0x7f0a0049;

  public static final int appName = 0x7f0a004a;

  public static final int async = 0x7f0a004b;

  public static final int auto = 0x7f0a004c;

  public static final int autoCompleteTextview = 0x7f0a004d;

  public static final int automatic = 0x7f0a004e;

  public static final int barrier = 0x7f0a004f;

  public static final int beginning = 0x7f0a0050;

  public static final int blocking = 0x7f0a0051;

  public static final int bottom = 0x7f0a0052;

  public static final int box_count = 0x7f0a0053;

  public static final int browser_actions_header_text = 0x7f0a0054;

  public static final int browser_actions_menu_item_icon = 0x7f0a0055;

  public static final int browser_actions_menu_item_text = 0x7f0a0056;

  public static final int browser_actions_menu_items = 0x7f0a0057;

  public static final int browser_actions_menu_view = 0x7f0a0058;

  /**
   * btnApply, entry 0x0059 = 89, starts a run of btn names that ends at btnUpdate, entry 0x0071 =
   * 113. That run is 113 − 89 + 1 = 25 constants.
   */
  public static final int btnApply = 0x7f0a0059;

  public static final int btnApplyForJob = 0x7f0a005a;

  public static final int btnCompanyProfile = 0x7f0a005b;

  public static final int btnContinue = 0x7f0a005c;

  public static final int btnDone = 0x7f0a005d;

  public static final int btnECrush = 0x7f0a005e;

  public static final int btnEnableLocation = 0x7f0a005f;

  public static final int btnFacebookLogin = 0x7f0a0060;

  public static final int btnInstagramLogin = 0x7f0a0061;

  public static final int btnLinkedinLogin = 0x7f0a0062;

  /**
   * btnLogin is entry 0x0063 = 99. A decimal value of 2131361891 is this constant: 2131361891 −
   * 2131361792 = 99 = 0x63.
   */
  public static final int btnLogin = 0x7f0a0063;

  public static final int btnNext = 0x7f0a0064;

  public static final int btnOK = 0x7f0a0065;

  public static final int btnSearchJobs = 0x7f0a0066;

  public static final int btnSend = 0x7f0a0067;

  public static final int btnSignUp = 0x7f0a0068;

  public static final int btnSnappApply = 0x7f0a0069;

  public static final int btnSnappApprentice = 0x7f0a006a;

  /**
   * btnDormeDor is entry 0x006b = 107. It sits between btnSnappApprentice (0x006a) and
   * btnSnappExec (0x006c), so here value order does not follow name order. Any lookup that maps
   * names to values must not assume the declarations are sorted by name.
   */
  public static final int btnDormeDor = 0x7f0a006b;

  public static final int btnSnappExec = 0x7f0a006c;

  public static final int btnSnappGrad = 0x7f0a006d;

  public static final int btnSnappResume = 0x7f0a006e;

  public static final int btnStudyFoundation = 0x7f0a006f;

  public static final int btnSubmit = 0x7f0a0070;

  public static final int btnUpdate = 0x7f0a0071;

  public static final int button = 0x7f0a0072;

  public static final int buttonPanel = 0x7f0a0073;

  public static final int camera_tools_view = 0x7f0a0074;

  public static final int cancel_action = 0x7f0a0075;

  public static final int cancel_button = 0x7f0a0076;

  /**
   * The five cb names take entries 0x0077 = 119 through 0x007b = 123, one apart, in the order they
   * are declared.
   */
  public static final int cbLocationService = 0x7f0a0077;

  public static final int cbNewsLetter = 0x7f0a0078;

  public static final int cbNotification = 0x7f0a0079;

  public static final int cbPushContent = 0x7f0a007a;

  public static final int cbTerms = 0x7f0a007b;

  public static final int center = 0x7f0a007c;

  public static final int center_horizontal = 0x7f0a007d;

  public static final int center_vertical = 0x7f0a007e;

  public static final int cgIndustry = 0x7f0a007f;

  public static final int cgJobTitle = 0x7f0a0080;

  public static final int cgSelectIndustry = 0x7f0a0081;

  public static final int chains = 0x7f0a0082;

  public static final int checkbox = 0x7f0a0083;

  public static final int checked = 0x7f0a0084;

  public static final int chip = 0x7f0a0085;

  public static final int chip_group = 0x7f0a0086;

  public static final int chronometer = 0x7f0a0087;

  public static final int clAttachCV = 0x7f0a0088;

  public static final int clAttachVideo = 0x7f0a0089;

  public static final int clProfile = 0x7f0a008a;

  public static final int clSalary = 0x7f0a008b;

  public static final int clear_text = 0x7f0a008c;

  public static final int clip_horizontal = 0x7f0a008d;

  public static final int clip_vertical = 0x7f0a008e;

  public static final int close = 0x7f0a008f;

  public static final int collapseActionView = 0x7f0a0090;

  /**
   * Names with a longer dotted-style prefix written with underscores are still entries in this one
   * table. They carry the same 0x7f0a prefix, so this one has entry 0x0091 = 145 and no separate
   * numbering of its own.
   */
  public static final int com_facebook_body_frame = 0x7f0a0091;

  public static final int com_facebook_button_xout = 0x7f0a0092;

  public static final int com_facebook_device_auth_instructions = 0x7f0a0093;

  public static final int com_facebook_fragment_container = 0x7f0a0094;

  public static final int com_facebook_login_fragment_progress_bar = 0x7f0a0095;

  public static final int com_facebook_smart_instructions_0 = 0x7f0a0096;

  public static final int com_facebook_smart_instructions_or = 0x7f0a0097;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0a0098;

  public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0a0099;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0a009a;

  public static final int confirmPasswordTextInput = 0x7f0a009b;

  public static final int confirm_button = 0x7f0a009c;

  public static final int confirmation_code = 0x7f0a009d;

  public static final int container = 0x7f0a009e;

  public static final int content = 0x7f0a009f;

  public static final int contentPanel = 0x7f0a00a0;

  public static final int content_box = 0x7f0a00a1;

  public static final int coordinator = 0x7f0a00a2;

  public static final int custom = 0x7f0a00a3;

  public static final int customPanel = 0x7f0a00a4;

  public static final int cut = 0x7f0a00a5;

  public static final int cvPlayVideo = 0x7f0a00a6;

  public static final int cvProgress = 0x7f0a00a7;

  public static final int dark = 0x7f0a00a8;

  /**
   * dataBinding is entry 0x00a9 = 169, decimal 2131361961. Like every field here it is a plain
   * int, so comparing it with another value is an ordinary == on numbers.
   */
  public static final int dataBinding = 0x7f0a00a9;

  public static final int date_picker_actions = 0x7f0a00aa;

  public static final int decor_content_parent = 0x7f0a00ab;

  public static final int default_activity_button = 0x7f0a00ac;

  public static final int design_bottom_sheet = 0x7f0a00ad;

  public static final int design_menu_item_action_area = 0x7f0a00ae;

  public static final int design_menu_item_action_area_stub = 0x7f0a00af;

  public static final int design_menu_item_text = 0x7f0a00b0;

  public static final int design_navigation_view = 0x7f0a00b1;

  public static final int dialog_button = 0x7f0a00b2;

  public static final int dimensions = 0x7f0a00b3;

  public static final int direct = 0x7f0a00b4;

  public static final int disableHome = 0x7f0a00b5;

  public static final int display_always = 0x7f0a00b6;

  public static final int divider = 0x7f0a00b7;

  public static final int drawerLayout = 0x7f0a00b8;

  public static final int dropdown_menu = 0x7f0a00b9;

  public static final int edit_query = 0x7f0a00ba;

  public static final int edta1 = 0x7f0a00bb;

  public static final int end = 0x7f0a00bc;

  public static final int end_padder = 0x7f0a00bd;

  public static final int enterAlways = 0x7f0a00be;

  public static final int enterAlwaysCollapsed = 0x7f0a00bf;

  public static final int etCode = 0x7f0a00c0;

  /**
   * etConfrimPassword is entry 0x00c1 = 193. Java identifiers must match exactly, so code has to
   * use this spelling to reach this value.
   */
  public static final int etConfrimPassword = 0x7f0a00c1;

  public static final int etDOB = 0x7f0a00c2;

  public static final int etDescribe = 0x7f0a00c3;

  public static final int etDescription = 0x7f0a00c4;

  public static final int etDesiredSalary = 0x7f0a00c5;

  public static final int etEmail = 0x7f0a00c6;

  public static final int etFirstname = 0x7f0a00c7;

  public static final int etKeySkills = 0x7f0a00c8;

  public static final int etLastname = 0x7f0a00c9;

  public static final int etLocation = 0x7f0a00ca;

  public static final int etMobile = 0x7f0a00cb;

  public static final int etPassword = 0x7f0a00cc;

  public static final int etSearch = 0x7f0a00cd;

  public static final int etSearchByCompanyName = 0x7f0a00ce;

  public static final int etSearchJob = 0x7f0a00cf;

  public static final int etState = 0x7f0a00d0;

  public static final int exitUntilCollapsed = 0x7f0a00d1;

  public static final int expand_activities_button = 0x7f0a00d2;

  public static final int expanded_menu = 0x7f0a00d3;

  public static final int fade = 0x7f0a00d4;

  public static final int fill = 0x7f0a00d5;

  public static final int fill_horizontal = 0x7f0a00d6;

  public static final int fill_vertical = 0x7f0a00d7;

  public static final int filled = 0x7f0a00d8;

  public static final int filter_chip = 0x7f0a00d9;

  public static final int fitToContents = 0x7f0a00da;

  public static final int fixed = 0x7f0a00db;

  public static final int flHeaderBar = 0x7f0a00dc;

  public static final int flSerach = 0x7f0a00dd;

  public static final int focus_index = 0x7f0a00de;

  public static final int forever = 0x7f0a00df;

  public static final int fragment_container_view_tag = 0x7f0a00e0;

  public static final int ghost_view = 0x7f0a00e1;

  public static final int ghost_view_holder = 0x7f0a00e2;

  public static final int glide_custom_view_target_tag = 0x7f0a00e3;

  public static final int gone = 0x7f0a00e4;

  public static final int group_divider = 0x7f0a00e5;

  public static final int groups = 0x7f0a00e6;

  public static final int hideable = 0x7f0a00e7;

  public static final int hintTextView = 0x7f0a00e8;

  public static final int home = 0x7f0a00e9;

  public static final int homeAsUp = 0x7f0a00ea;

  public static final int hybrid = 0x7f0a00eb;

  public static final int icon = 0x7f0a00ec;

  public static final int icon_frame = 0x7f0a00ed;

  public static final int icon_group = 0x7f0a00ee;

  public static final int icon_only = 0x7f0a00ef;

  public static final int ifRoom = 0x7f0a00f0;

  public static final int image = 0x7f0a00f1;

  public static final int image_view_crop = 0x7f0a00f2;

  public static final int image_view_logo = 0x7f0a00f3;

  public static final int image_view_state_aspect_ratio = 0x7f0a00f4;

  public static final int image_view_state_rotate = 0x7f0a00f5;

  public static final int image_view_state_scale = 0x7f0a00f6;

  public static final int imgCapture = 0x7f0a00f7;

  public static final int imgChangeCamera = 0x7f0a00f8;

  public static final int imgFlashOnOff = 0x7f0a00f9;

  public static final int imgImageDisplay = 0x7f0a00fa;

  public static final int include_layout = 0x7f0a00fb;

  public static final int info = 0x7f0a00fc;

  public static final int inline = 0x7f0a00fd;

  public static final int invisible = 0x7f0a00fe;

  /**
   * italic is entry 0x00ff = 255, the last entry whose index fits in one byte. The next constant,
   * item_touch_helper_previous_elevation, is 0x0100 = 256. The index carries into the third hex
   * digit from the right while the 0x7f0a prefix stays the same.
   */
  public static final int italic = 0x7f0a00ff;

  /**
   * item_touch_helper_previous_elevation = 0x7f0a0100 = 2131362048. This shows the entry index is
   * a full 16-bit field and not a single byte; it can grow to 0xffff without touching the type
   * byte.
   */
  public static final int item_touch_helper_previous_elevation = 0x7f0a0100;

  public static final int ivAlert = 0x7f0a0101;

  public static final int ivAttachCV = 0x7f0a0102;

  public static final int ivAttachVideo = 0x7f0a0103;

  public static final int ivBottom = 0x7f0a0104;

  public static final int ivClose = 0x7f0a0105;

  public static final int ivCompanyLogo = 0x7f0a0106;

  public static final int ivFav = 0x7f0a0107;

  public static final int ivIcon = 0x7f0a0108;

  public static final int ivLoading = 0x7f0a0109;

  public static final int ivLogo = 0x7f0a010a;

  public static final int ivNoRecord = 0x7f0a010b;

  public static final int ivPickImage = 0x7f0a010c;

  public static final int ivPlay = 0x7f0a010d;

  public static final int ivProfile = 0x7f0a010e;

  public static final int ivRemoveCV = 0x7f0a010f;

  public static final int ivRemoveVideo = 0x7f0a0110;

  public static final int ivSaveTitle = 0x7f0a0111;

  public static final int ivSearch = 0x7f0a0112;

  public static final int ivSelect = 0x7f0a0113;

  public static final int ivThumb = 0x7f0a0114;

  public static final int ivUser = 0x7f0a0115;

  public static final int labeled = 0x7f0a0116;

  public static final int large = 0x7f0a0117;

  public static final int largeLabel = 0x7f0a0118;

  public static final int layout_aspect_ratio = 0x7f0a0119;

  public static final int layout_rotate_wheel = 0x7f0a011a;

  public static final int layout_scale_wheel = 0x7f0a011b;

  public static final int left = 0x7f0a011c;

  public static final int light = 0x7f0a011d;

  public static final int line1 = 0x7f0a011e;

  public static final int line3 = 0x7f0a011f;

  public static final int listMode = 0x7f0a0120;

  public static final int list_item = 0x7f0a0121;

  public static final int llAttachedCV = 0x7f0a0122;

  public static final int llAttachedVideo = 0x7f0a0123;

  public static final int llExperience = 0x7f0a0124;

  public static final int llImageModificationBottomOptions = 0x7f0a0125;

  public static final int llJobTitle = 0x7f0a0126;

  public static final int llNoData = 0x7f0a0127;

  public static final int llOptions = 0x7f0a0128;

  public static final int mainContaner = 0x7f0a0129;

  public static final int map = 0x7f0a012a;

  public static final int masked = 0x7f0a012b;

  public static final int media_actions = 0x7f0a012c;

  public static final int menu_crop = 0x7f0a012d;

  public static final int menu_loader = 0x7f0a012e;

  public static final int message = 0x7f0a012f;

  public static final int middle = 0x7f0a0130;

  public static final int middleLayout = 0x7f0a0131;

  public static final int mini = 0x7f0a0132;

  public static final int month_grid = 0x7f0a0133;

  public static final int month_navigation_bar = 0x7f0a0134;

  public static final int month_navigation_fragment_toggle = 0x7f0a0135;

  public static final int month_navigation_next = 0x7f0a0136;

  public static final int month_navigation_previous = 0x7f0a0137;

  public static final int month_title = 0x7f0a0138;

  /**
   * The mtrl names from mtrl_calendar_day_selector_frame (0x0139 = 313) to mtrl_picker_title_text
   * (0x014c = 332) form a run of 20 consecutive entries: 332 − 313 + 1 = 20.
   */
  public static final int mtrl_calendar_day_selector_frame = 0x7f0a0139;

  public static final int mtrl_calendar_days_of_week = 0x7f0a013a;

  public static final int mtrl_calendar_frame = 0x7f0a013b;

  public static final int mtrl_calendar_main_pane = 0x7f0a013c;

  public static final int mtrl_calendar_months = 0x7f0a013d;

  public static final int mtrl_calendar_selection_frame = 0x7f0a013e;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a013f;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a0140;

  public static final int mtrl_card_checked_layer_id = 0x7f0a0141;

  public static final int mtrl_child_content_container = 0x7f0a0142;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a0143;

  public static final int mtrl_picker_fullscreen = 0x7f0a0144;

  public static final int mtrl_picker_header = 0x7f0a0145;

  public static final int mtrl_picker_header_selection_text = 0x7f0a0146;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a0147;

  public static final int mtrl_picker_header_toggle = 0x7f0a0148;

  public static final int mtrl_picker_text_input_date = 0x7f0a0149;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a014a;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a014b;

  public static final int mtrl_picker_title_text = 0x7f0a014c;

  public static final int multiply = 0x7f0a014d;

  public static final int nav_view = 0x7f0a014e;

  public static final int navigation_header_container = 0x7f0a014f;

  public static final int never = 0x7f0a0150;

  public static final int never_display = 0x7f0a0151;

  public static final int noScroll = 0x7f0a0152;

  public static final int none = 0x7f0a0153;

  public static final int normal = 0x7f0a0154;

  public static final int notifiation_image = 0x7f0a0155;

  public static final int notification_background = 0x7f0a0156;

  public static final int notification_main_column = 0x7f0a0157;

  public static final int notification_main_column_container = 0x7f0a0158;

  /**
   * off is entry 0x0159 = 345 and on is entry 0x015a = 346. These two constants are distinct ints,
   * so checking which one a value equals is a plain numeric test.
   */
  public static final int off = 0x7f0a0159;

  public static final int on = 0x7f0a015a;

  public static final int onAttachStateChangeListener = 0x7f0a015b;

  public static final int onDateChanged = 0x7f0a015c;

  public static final int open_graph = 0x7f0a015d;

  public static final int outline = 0x7f0a015e;

  public static final int packed = 0x7f0a015f;

  public static final int page = 0x7f0a0160;

  public static final int parallax = 0x7f0a0161;

  public static final int parent = 0x7f0a0162;

  public static final int parentLayout = 0x7f0a0163;

  public static final int parentPanel = 0x7f0a0164;

  public static final int parent_matrix = 0x7f0a0165;

  public static final int passwordTextInput = 0x7f0a0166;

  public static final int password_toggle = 0x7f0a0167;

  public static final int peekHeight = 0x7f0a0168;

  public static final int percent = 0x7f0a0169;

  public static final int pgbLoading = 0x7f0a016a;

  public static final int pin = 0x7f0a016b;

  /**
   * The places_autocomplete names run from entry 0x016c = 364 to 0x017d = 381, which is 18
   * constants in a row. Each still needs its own name when referenced.
   */
  public static final int places_autocomplete_back_button = 0x7f0a016c;

  public static final int places_autocomplete_clear_button = 0x7f0a016d;

  public static final int places_autocomplete_content = 0x7f0a016e;

  public static final int places_autocomplete_error_message = 0x7f0a016f;

  public static final int places_autocomplete_list = 0x7f0a0170;

  public static final int places_autocomplete_powered_by_google = 0x7f0a0171;

  public static final int places_autocomplete_powered_by_google_separator = 0x7f0a0172;

  public static final int places_autocomplete_prediction_primary_text = 0x7f0a0173;

  public static final int places_autocomplete_prediction_secondary_text = 0x7f0a0174;

  public static final int places_autocomplete_progress = 0x7f0a0175;

  public static final int places_autocomplete_sad_cloud = 0x7f0a0176;

  public static final int places_autocomplete_search_bar = 0x7f0a0177;

  public static final int places_autocomplete_search_bar_container = 0x7f0a0178;

  public static final int places_autocomplete_search_bar_separator = 0x7f0a0179;

  public static final int places_autocomplete_search_button = 0x7f0a017a;

  public static final int places_autocomplete_search_input = 0x7f0a017b;

  public static final int places_autocomplete_try_again = 0x7f0a017c;

  public static final int places_autocomplete_try_again_progress = 0x7f0a017d;

  public static final int progress_bar = 0x7f0a017e;

  public static final int progress_circular = 0x7f0a017f;

  public static final int progress_horizontal = 0x7f0a0180;

  public static final int qLayout = 0x7f0a0181;

  public static final int questionListLayout = 0x7f0a0182;

  public static final int radio = 0x7f0a0183;

  /**
   * recycler_view is entry 0x0184 = 388, so its decimal value is 2131361792 + 388 = 2131362180.
   */
  public static final int recycler_view = 0x7f0a0184;

  public static final int rgGender = 0x7f0a0185;

  public static final int right = 0x7f0a0186;

  public static final int right_icon = 0x7f0a0187;

  public static final int right_side = 0x7f0a0188;

  public static final int rlCaptureOption = 0x7f0a0189;

  public static final int rootLayout = 0x7f0a018a;

  public static final int rotate_scroll_wheel = 0x7f0a018b;

  public static final int rounded = 0x7f0a018c;

  public static final int rvFilter = 0x7f0a018d;

  public static final int rvJobs = 0x7f0a018e;

  public static final int rvMenuItem = 0x7f0a018f;

  public static final int rvVideo = 0x7f0a0190;

  public static final int satellite = 0x7f0a0191;

  public static final int save_non_transition_alpha = 0x7f0a0192;

  public static final int save_overlay_view = 0x7f0a0193;

  public static final int sbDistance = 0x7f0a0194;

  public static final int scale = 0x7f0a0195;

  public static final int scale_scroll_wheel = 0x7f0a0196;

  public static final int screen = 0x7f0a0197;

  public static final int scroll = 0x7f0a0198;

  public static final int scrollIndicatorDown = 0x7f0a0199;

  public static final int scrollIndicatorUp = 0x7f0a019a;

  public static final int scrollView = 0x7f0a019b;

  public static final int scrollable = 0x7f0a019c;

  public static final int search_badge = 0x7f0a019d;

  public static final int search_bar = 0x7f0a019e;

  public static final int search_button = 0x7f0a019f;

  public static final int search_close_btn = 0x7f0a01a0;

  public static final int search_edit_frame = 0x7f0a01a1;

  public static final int search_go_btn = 0x7f0a01a2;

  public static final int search_mag_icon = 0x7f0a01a3;

  public static final int search_plate = 0x7f0a01a4;

  public static final int search_src_text = 0x7f0a01a5;

  public static final int search_voice_btn = 0x7f0a01a6;

  public static final int seekbar = 0x7f0a01a7;

  public static final int seekbar_value = 0x7f0a01a8;

  public static final int select_dialog_listview = 0x7f0a01a9;

  public static final int selected = 0x7f0a01aa;

  public static final int shortcut = 0x7f0a01ab;

  public static final int showCustom = 0x7f0a01ac;

  public static final int showHome = 0x7f0a01ad;

  public static final int showTitle = 0x7f0a01ae;

  public static final int simpleVideoView = 0x7f0a01af;

  public static final int skipCollapsed = 0x7f0a01b0;

  public static final int slide = 0x7f0a01b1;

  public static final int small = 0x7f0a01b2;

  public static final int smallLabel = 0x7f0a01b3;

  public static final int snackbar_action = 0x7f0a01b4;

  public static final int snackbar_text = 0x7f0a01b5;

  public static final int snap = 0x7f0a01b6;

  public static final int snapMargins = 0x7f0a01b7;

  public static final int spCountry = 0x7f0a01b8;

  public static final int spExpMonth = 0x7f0a01b9;

  public static final int spExpYear = 0x7f0a01ba;

  public static final int spFunctions = 0x7f0a01bb;

  public static final int spLocations = 0x7f0a01bc;

  public static final int spSalaryBase = 0x7f0a01bd;

  public static final int spacer = 0x7f0a01be;

  public static final int spinner = 0x7f0a01bf;

  public static final int split_action_bar = 0x7f0a01c0;

  public static final int spread = 0x7f0a01c1;

  public static final int spread_inside = 0x7f0a01c2;

  public static final int src_atop = 0x7f0a01c3;

  public static final int src_in = 0x7f0a01c4;

  public static final int src_over = 0x7f0a01c5;

  public static final int standard = 0x7f0a01c6;

  public static final int start = 0x7f0a01c7;

  public static final int state_aspect_ratio = 0x7f0a01c8;

  public static final int state_rotate = 0x7f0a01c9;

  public static final int state_scale = 0x7f0a01ca;

  public static final int status_bar_latest_event_content = 0x7f0a01cb;

  public static final int stretch = 0x7f0a01cc;

  public static final int submenuarrow = 0x7f0a01cd;

  public static final int submit_area = 0x7f0a01ce;

  /**
   * swipeRefresh is entry 0x01cf = 463, decimal 2131362255. These figures, like all here, are
   * fixed at compile time for any class that reads them.
   */
  public static final int swipeRefresh = 0x7f0a01cf;

  public static final int switchWidget = 0x7f0a01d0;

  public static final int tabLayout = 0x7f0a01d1;

  public static final int tabMode = 0x7f0a01d2;

  /**
   * The tag_ names take entries 0x01d3 = 467 through 0x01da = 474, eight in a row. They are int
   * constants of the same kind as every other entry in this class.
   */
  public static final int tag_accessibility_actions = 0x7f0a01d3;

  public static final int tag_accessibility_clickable_spans = 0x7f0a01d4;

  public static final int tag_accessibility_heading = 0x7f0a01d5;

  public static final int tag_accessibility_pane_title = 0x7f0a01d6;

  public static final int tag_screen_reader_focusable = 0x7f0a01d7;

  public static final int tag_transition_group = 0x7f0a01d8;

  public static final int tag_unhandled_key_event_manager = 0x7f0a01d9;

  public static final int tag_unhandled_key_listeners = 0x7f0a01da;

  public static final int terrain = 0x7f0a01db;

  public static final int test_checkbox_android_button_tint = 0x7f0a01dc;

  public static final int test_checkbox_app_button_tint = 0x7f0a01dd;

  public static final int text = 0x7f0a01de;

  public static final int text2 = 0x7f0a01df;

  public static final int textCounter = 0x7f0a01e0;

  public static final int textEnd = 0x7f0a01e1;

  public static final int textSpacerNoButtons = 0x7f0a01e2;

  public static final int textSpacerNoTitle = 0x7f0a01e3;

  public static final int textStart = 0x7f0a01e4;

  public static final int textWatcher = 0x7f0a01e5;

  public static final int text_input_end_icon = 0x7f0a01e6;

  public static final int text_input_start_icon = 0x7f0a01e7;

  public static final int text_view_rotate = 0x7f0a01e8;

  public static final int text_view_scale = 0x7f0a01e9;

  public static final int textinput_counter = 0x7f0a01ea;

  public static final int textinput_error = 0x7f0a01eb;

  public static final int textinput_helper_text = 0x7f0a01ec;

  public static final int texture = 0x7f0a01ed;

  public static final int time = 0x7f0a01ee;

  public static final int title = 0x7f0a01ef;

  public static final int titleDividerNoCustom = 0x7f0a01f0;

  public static final int title_template = 0x7f0a01f1;

  /**
   * toolbar is entry 0x01f2 = 498, decimal 2131362290. It directly follows title_template at 497,
   * with no gap.
   */
  public static final int toolbar = 0x7f0a01f2;

  public static final int toolbar_title = 0x7f0a01f3;

  public static final int top = 0x7f0a01f4;

  public static final int topPanel = 0x7f0a01f5;

  public static final int touch_outside = 0x7f0a01f6;

  public static final int transition_current_scene = 0x7f0a01f7;

  public static final int transition_layout_save = 0x7f0a01f8;

  public static final int transition_position = 0x7f0a01f9;

  public static final int transition_scene_layoutid_cache = 0x7f0a01fa;

  public static final int transition_transform = 0x7f0a01fb;

  /**
   * tvAttachCV, entry 0x01fc = 508, starts the tv names. They run to tvVoiceSearch at entry 0x022d
   * = 557, which is 557 − 508 + 1 = 50 constants.
   */
  public static final int tvAttachCV = 0x7f0a01fc;

  public static final int tvAttachCVDesc = 0x7f0a01fd;

  public static final int tvAttachVideo = 0x7f0a01fe;

  public static final int tvAttachVideoDesc = 0x7f0a01ff;

  public static final int tvAttachedCV = 0x7f0a0200;

  public static final int tvAttachedVideo = 0x7f0a0201;

  public static final int tvCancel = 0x7f0a0202;

  public static final int tvChangePassword = 0x7f0a0203;

  public static final int tvChildName = 0x7f0a0204;

  public static final int tvCode = 0x7f0a0205;

  public static final int tvCompanyName = 0x7f0a0206;

  public static final int tvCurrency = 0x7f0a0207;

  public static final int tvDesc = 0x7f0a0208;

  public static final int tvDescription = 0x7f0a0209;

  public static final int tvDistance = 0x7f0a020a;

  public static final int tvDistanceNote = 0x7f0a020b;

  public static final int tvDistanceValue = 0x7f0a020c;

  public static final int tvEditProfile = 0x7f0a020d;

  public static final int tvEmail = 0x7f0a020e;

  public static final int tvEndDistance = 0x7f0a020f;

  public static final int tvExperience = 0x7f0a0210;

  public static final int tvGroupName = 0x7f0a0211;

  public static final int tvJobTitle = 0x7f0a0212;

  public static final int tvLoading = 0x7f0a0213;

  public static final int tvLocation = 0x7f0a0214;

  public static final int tvLocationService = 0x7f0a0215;

  public static final int tvMessage = 0x7f0a0216;

  public static final int tvMyVideo = 0x7f0a0217;

  public static final int tvName = 0x7f0a0218;

  public static final int tvNotifications = 0x7f0a0219;

  public static final int tvOR = 0x7f0a021a;

  public static final int tvOption = 0x7f0a021b;

  public static final int tvOptionTitle = 0x7f0a021c;

  public static final int tvPassWord = 0x7f0a021d;

  public static final int tvPickYourLocation = 0x7f0a021e;

  public static final int tvPlayVideo = 0x7f0a021f;

  public static final int tvPostDate = 0x7f0a0220;

  public static final int tvSalary = 0x7f0a0221;

  public static final int tvSave = 0x7f0a0222;

  public static final int tvSearchByCompanyName = 0x7f0a0223;

  public static final int tvSearchManually = 0x7f0a0224;

  public static final int tvShare = 0x7f0a0225;

  public static final int tvStartDistance = 0x7f0a0226;

  public static final int tvSubTitle = 0x7f0a0227;

  public static final int tvTerms = 0x7f0a0228;

  public static final int tvText = 0x7f0a0229;

  public static final int tvTitle = 0x7f0a022a;

  public static final int tvVersion = 0x7f0a022b;

  public static final int tvVideo = 0x7f0a022c;

  public static final int tvVoiceSearch = 0x7f0a022d;

  /**
   * tv_content is entry 0x022e = 558. It comes right after the last camel-case tv name, because in
   * character order '_' sorts after upper-case letters such as 'V'.
   */
  public static final int tv_content = 0x7f0a022e;

  public static final int tv_dismiss = 0x7f0a022f;

  public static final int tv_skip = 0x7f0a0230;

  public static final int tv_title = 0x7f0a0231;

  public static final int txtEmail = 0x7f0a0232;

  public static final int txtFirstName = 0x7f0a0233;

  public static final int txtForgotPass = 0x7f0a0234;

  public static final int txtFullName = 0x7f0a0235;

  public static final int txtLastName = 0x7f0a0236;

  public static final int txtLogin = 0x7f0a0237;

  public static final int txtNationality = 0x7f0a0238;

  public static final int txtNoRecordMessage = 0x7f0a0239;

  public static final int txtOr = 0x7f0a023a;

  public static final int txtSignUp = 0x7f0a023b;

  public static final int txtq1 = 0x7f0a023c;

  /**
   * ucrop is entry 0x023d = 573. ucrop_frame and ucrop_photobox follow at 574 and 575 as separate
   * constants.
   */
  public static final int ucrop = 0x7f0a023d;

  public static final int ucrop_frame = 0x7f0a023e;

  public static final int ucrop_photobox = 0x7f0a023f;

  public static final int unchecked = 0x7f0a0240;

  public static final int uniform = 0x7f0a0241;

  public static final int unknown = 0x7f0a0242;

  public static final int unlabeled = 0x7f0a0243;

  public static final int up = 0x7f0a0244;

  public static final int useLogo = 0x7f0a0245;

  public static final int videoProgress = 0x7f0a0246;

  public static final int viewBG = 0x7f0a0247;

  public static final int viewJob = 0x7f0a0248;

  public static final int view_offset_helper = 0x7f0a0249;

  public static final int view_overlay = 0x7f0a024a;

  public static final int viewpager = 0x7f0a024b;

  public static final int visible = 0x7f0a024c;

  public static final int visible_removing_fragment_view_tag = 0x7f0a024d;

  /**
   * webView is entry 0x024e = 590, and webview, declared next, is entry 0x024f = 591. Java names
   * are case-sensitive, so these are two constants with different values. Using the wrong one
   * still compiles but refers to another entry.
   */
  public static final int webView = 0x7f0a024e;

  public static final int webview = 0x7f0a024f;

  public static final int wide = 0x7f0a0250;

  public static final int withText = 0x7f0a0251;

  public static final int wrap = 0x7f0a0252;

  public static final int wrap_content = 0x7f0a0253;

  public static final int wrapper_controls = 0x7f0a0254;

  public static final int wrapper_reset_rotate = 0x7f0a0255;

  public static final int wrapper_rotate_by_angle = 0x7f0a0256;

  /**
   * wrapper_states is entry 0x0257 = 599, the last one. That makes 600 constants in all, with
   * indexes 0 through 599. Its decimal value, 2131362391, is still well below Integer.MAX_VALUE
   * (2147483647). The next contiguous value after it would be 0x7f0a0258.
   */
  public static final int wrapper_states = 0x7f0a0257;
}
