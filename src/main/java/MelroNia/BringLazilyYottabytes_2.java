/*
 * Defines a constant table: one final class holding 998 public static final int fields and nothing
 * else, with no methods, no instance state and no initialization logic. Other code reads a field
 * by name and passes the int on as a key, so data flows out of this class and never back into it.
 * Field names are sorted by raw character code, and values rise strictly down the list from
 * 2131886080 to 2131887188, but 111 numbers inside that span belong to no field. Because every
 * initializer is a compile-time constant, callers compile the numbers straight into their own
 * code, and reading a field never triggers this class's initialization.
 */
package MelroNia;

/**
 * Marked final so no subclass can add fields or hide these ones. No constructor is written, so
 * Java supplies a public no-argument one, but an instance would carry nothing because every member
 * is static. Code uses the class name only as a qualifier, as in
 * BringLazilyYottabytes_2.abc_search_hint. Since these are constant variables, changing a value
 * here reaches a caller only after that caller is recompiled; a class compiled earlier keeps the
 * old number in its own constant pool.
 */
public final class BringLazilyYottabytes_2 {
  /**
   * Lowest value in the table and the first name in sort order. The name sorts ahead of every
   * other field because its leading uppercase letter (code 0x43) is below every lowercase letter
   * (0x61 and up). The sort is by raw character code, not case-insensitive. From here the values
   * climb by exactly one per field for the first 144 fields, ending at apply_button.
   */
  public static final int CronetProviderClassName = 2131886080;

  /**
   * Start of the abc_ run, which continues the one-step sequence. Inside this opening stretch a
   * value equals 2131886080 plus the field's position counted from zero. For example,
   * abc_capital_on sits eight fields below the first one and holds 2131886080 + 8 = 2131886088.
   * That arithmetic stops working once the first unused number appears after apply_button.
   */
  public static final int abc_action_bar_home_description = 2131886081;

  public static final int abc_action_bar_up_description = 2131886082;

  public static final int abc_action_menu_overflow_description = 2131886083;

  public static final int abc_action_mode_done = 2131886084;

  public static final int abc_activity_chooser_view_see_all = 2131886085;

  public static final int abc_activitychooserview_choose_application = 2131886086;

  /**
   * capital_off (…087) comes before capital_on (…088) because after the shared text "capital_o"
   * the letter 'f' sorts below 'n'. Neighbouring names always keep this order relation to their
   * values here: a smaller name by character code always has the smaller number.
   */
  public static final int abc_capital_off = 2131886087;

  public static final int abc_capital_on = 2131886088;

  /**
   * Nine shortcut-label fields that differ only in their middle word run without a gap from
   * 2131886089 to 2131886097. abc_prepend_shortcut_label follows at …098 because "prepend" sorts
   * after "menu_…".
   */
  public static final int abc_menu_alt_shortcut_label = 2131886089;

  public static final int abc_menu_ctrl_shortcut_label = 2131886090;

  public static final int abc_menu_delete_shortcut_label = 2131886091;

  public static final int abc_menu_enter_shortcut_label = 2131886092;

  public static final int abc_menu_function_shortcut_label = 2131886093;

  public static final int abc_menu_meta_shortcut_label = 2131886094;

  public static final int abc_menu_shift_shortcut_label = 2131886095;

  public static final int abc_menu_space_shortcut_label = 2131886096;

  public static final int abc_menu_sym_shortcut_label = 2131886097;

  public static final int abc_prepend_shortcut_label = 2131886098;

  public static final int abc_search_hint = 2131886099;

  /**
   * Five searchview description fields occupy 2131886100 through 2131886104. Their suffixes clear,
   * query, search, submit and voice appear in alphabetical order, and the values follow that order
   * one apart.
   */
  public static final int abc_searchview_description_clear = 2131886100;

  public static final int abc_searchview_description_query = 2131886101;

  public static final int abc_searchview_description_search = 2131886102;

  public static final int abc_searchview_description_submit = 2131886103;

  public static final int abc_searchview_description_voice = 2131886104;

  public static final int abc_shareactionprovider_share_with = 2131886105;

  public static final int abc_shareactionprovider_share_with_application = 2131886106;

  public static final int abc_toolbar_collapse_description = 2131886107;

  /**
   * The first names without a library-style prefix start here, still inside the gap-free opening
   * run. Their position is set only by sort order, so a new name inserted between two existing
   * ones would need a value between theirs. This run has no free number left to take it.
   */
  public static final int account_deletion_tip = 2131886108;

  public static final int account_not_email = 2131886109;

  public static final int account_visitor = 2131886110;

  public static final int ad_free_unlock_all_roles = 2131886111;

  public static final int ad_plus_times = 2131886112;

  public static final int add_chat_times_tip = 2131886113;

  public static final int add_custom_role_title = 2131886114;

  public static final int add_to = 2131886115;

  public static final int admob_pub_id = 2131886116;

  public static final int adult_chat_18 = 2131886117;

  /**
   * Start of the al_exo_ group, which repeats most suffixes of the later exo_ group under
   * different numbers. al_exo_controls_cc_disabled_description is 2131886118 while
   * exo_controls_cc_disabled_description is 2131886460, a difference of 342. Mixing up the two
   * prefixes still compiles and yields a real id, just the other one.
   */
  public static final int al_exo_controls_cc_disabled_description = 2131886118;

  public static final int al_exo_controls_cc_enabled_description = 2131886119;

  public static final int al_exo_controls_custom_playback_speed = 2131886120;

  public static final int al_exo_controls_fastforward_description = 2131886121;

  public static final int al_exo_controls_fullscreen_enter_description = 2131886122;

  public static final int al_exo_controls_fullscreen_exit_description = 2131886123;

  public static final int al_exo_controls_hide = 2131886124;

  public static final int al_exo_controls_next_description = 2131886125;

  public static final int al_exo_controls_overflow_hide_description = 2131886126;

  public static final int al_exo_controls_overflow_show_description = 2131886127;

  public static final int al_exo_controls_pause_description = 2131886128;

  public static final int al_exo_controls_play_description = 2131886129;

  public static final int al_exo_controls_playback_speed = 2131886130;

  /**
   * Sorts right after al_exo_controls_playback_speed (…130) because a name that is a prefix of
   * another always sorts first. This extra name shifts the rest of the group: the vr entries
   * differ by 341 (…144 against …485), not the 342 seen for cc_disabled. So no fixed offset
   * converts one prefix group into the other.
   */
  public static final int al_exo_controls_playback_speed_normal = 2131886131;

  public static final int al_exo_controls_previous_description = 2131886132;

  public static final int al_exo_controls_repeat_all_description = 2131886133;

  public static final int al_exo_controls_repeat_off_description = 2131886134;

  public static final int al_exo_controls_repeat_one_description = 2131886135;

  public static final int al_exo_controls_rewind_description = 2131886136;

  public static final int al_exo_controls_seek_bar_description = 2131886137;

  public static final int al_exo_controls_settings_description = 2131886138;

  public static final int al_exo_controls_show = 2131886139;

  public static final int al_exo_controls_shuffle_off_description = 2131886140;

  public static final int al_exo_controls_shuffle_on_description = 2131886141;

  public static final int al_exo_controls_stop_description = 2131886142;

  public static final int al_exo_controls_time_placeholder = 2131886143;

  public static final int al_exo_controls_vr_description = 2131886144;

  public static final int al_exo_download_completed = 2131886145;

  public static final int al_exo_download_description = 2131886146;

  public static final int al_exo_download_downloading = 2131886147;

  public static final int al_exo_download_failed = 2131886148;

  /**
   * The download fields of this group run without a gap from 2131886145 to 2131886153. The three
   * paused variants sit at …150, …151 and …152: the bare paused name sorts first, then
   * "for_network" before "for_wifi".
   */
  public static final int al_exo_download_notification_channel_name = 2131886149;

  public static final int al_exo_download_paused = 2131886150;

  public static final int al_exo_download_paused_for_network = 2131886151;

  public static final int al_exo_download_paused_for_wifi = 2131886152;

  public static final int al_exo_download_removing = 2131886153;

  public static final int al_exo_item_list = 2131886154;

  public static final int al_exo_track_bitrate = 2131886155;

  public static final int al_exo_track_mono = 2131886156;

  public static final int al_exo_track_resolution = 2131886157;

  /**
   * Track-role and track-selection fields follow one apart. Roles run from …158 to …161 and
   * selections from …162 to …166, in alphabetical order of their suffixes.
   */
  public static final int al_exo_track_role_alternate = 2131886158;

  public static final int al_exo_track_role_closed_captions = 2131886159;

  public static final int al_exo_track_role_commentary = 2131886160;

  public static final int al_exo_track_role_supplementary = 2131886161;

  public static final int al_exo_track_selection_auto = 2131886162;

  public static final int al_exo_track_selection_none = 2131886163;

  public static final int al_exo_track_selection_title_audio = 2131886164;

  public static final int al_exo_track_selection_title_text = 2131886165;

  public static final int al_exo_track_selection_title_video = 2131886166;

  public static final int al_exo_track_stereo = 2131886167;

  public static final int al_exo_track_surround = 2131886168;

  /**
   * surround (…168) precedes surround_5_point_1 (…169), which precedes surround_7_point_1 (…170).
   * The digits compare by character code, '5' before '7', not by numeric value. track_unknown at
   * …171 then closes this group.
   */
  public static final int al_exo_track_surround_5_point_1 = 2131886169;

  public static final int al_exo_track_surround_7_point_1 = 2131886170;

  public static final int al_exo_track_unknown = 2131886171;

  public static final int album_permission_desc = 2131886172;

  public static final int album_permission_tips = 2131886173;

  public static final int album_permission_title = 2131886174;

  public static final int allow_in_settings = 2131886175;

  public static final int allow_notification_desc = 2131886176;

  public static final int allow_notification_title = 2131886177;

  public static final int allow_now = 2131886178;

  public static final int already_have_account = 2131886179;

  public static final int already_linked_content = 2131886180;

  public static final int already_linked_title = 2131886181;

  public static final int already_linked_to_xx = 2131886182;

  /**
   * Still within the unbroken opening sequence at 2131886183, so this value is first value plus
   * 103, i.e. the field's zero-based position in the list.
   */
  public static final int androidx_startup = 2131886183;

  public static final int animated_characters = 2131886184;

  public static final int animated_characters_intimate_topics = 2131886185;

  /**
   * app_name (…186) and app_name_str (…187) are adjacent because the shorter name is a prefix of
   * the longer one. Code that needs one of them must name it exactly; no lookup here maps one to
   * the other.
   */
  public static final int app_name = 2131886186;

  public static final int app_name_str = 2131886187;

  public static final int app_rate_desc = 2131886188;

  public static final int appbar_scrolling_view_behavior = 2131886189;

  /**
   * Begins a block of 33 fields sharing one prefix. They cover 2131886190 through 2131886222 with
   * no unused number, so the block's size equals its value span: 222 − 190 + 1 = 33.
   */
  public static final int applovin_agree_message = 2131886190;

  public static final int applovin_alt_privacy_policy_text = 2131886191;

  public static final int applovin_continue_button_text = 2131886192;

  public static final int applovin_creative_debugger_disabled_text = 2131886193;

  public static final int applovin_creative_debugger_no_ads_text = 2131886194;

  public static final int applovin_gdpr_advertising_partners_screen_message = 2131886195;

  public static final int applovin_gdpr_advertising_partners_screen_title = 2131886196;

  public static final int applovin_gdpr_analytics_partners_screen_message = 2131886197;

  public static final int applovin_gdpr_analytics_partners_screen_title = 2131886198;

  public static final int applovin_gdpr_are_you_sure_screen_message = 2131886199;

  public static final int applovin_gdpr_are_you_sure_screen_title = 2131886200;

  public static final int applovin_gdpr_back_button_text = 2131886201;

  /**
   * Four numbered bullet fields hold …202 to …205, followed by two numbered message fields at …206
   * and …207. "bullet" sorts before "message", so all bullets come ahead of all messages
   * regardless of their trailing digits.
   */
  public static final int applovin_gdpr_learn_more_screen_bullet_1 = 2131886202;

  public static final int applovin_gdpr_learn_more_screen_bullet_2 = 2131886203;

  public static final int applovin_gdpr_learn_more_screen_bullet_3 = 2131886204;

  public static final int applovin_gdpr_learn_more_screen_bullet_4 = 2131886205;

  public static final int applovin_gdpr_learn_more_screen_message_1 = 2131886206;

  public static final int applovin_gdpr_learn_more_screen_message_2 = 2131886207;

  public static final int applovin_gdpr_main_screen_analytics_purposes_switch_text = 2131886208;

  public static final int applovin_gdpr_main_screen_learn_more_button_text = 2131886209;

  public static final int applovin_gdpr_main_screen_message = 2131886210;

  public static final int applovin_gdpr_main_screen_personalized_advertising_purposes_switch_text = 2131886211;

  public static final int applovin_gdpr_main_screen_pp_and_tos_switch_text = 2131886212;

  public static final int applovin_gdpr_main_screen_privacy_policy_switch_text = 2131886213;

  public static final int applovin_gdpr_main_screen_title = 2131886214;

  public static final int applovin_gdpr_understand_and_continue_button_text = 2131886215;

  public static final int applovin_learn_more_screen_title = 2131886216;

  public static final int applovin_list_item_image_description = 2131886217;

  public static final int applovin_pp_and_tos_title = 2131886218;

  public static final int applovin_pp_title = 2131886219;

  public static final int applovin_privacy_policy_text = 2131886220;

  public static final int applovin_terms_of_service_text = 2131886221;

  public static final int applovin_terms_of_use_text = 2131886222;

  /**
   * Last field of the gap-free opening run: 2131886223 − 2131886080 = 143, so 144 fields hold 144
   * consecutive numbers up to here. Below this point, adding one to a field's value no longer
   * gives the next field.
   */
  public static final int apply_button = 2131886223;

  /**
   * First place where the sequence skips a number: 2131886224 belongs to no field. Adding one to
   * apply_button therefore gives 224, not this field's 225, so code must always name the field
   * rather than step through ids.
   */
  public static final int back_prev = 2131886225;

  public static final int background = 2131886226;

  /**
   * Jumps from 2131886226 to 2131886238, leaving the eleven numbers 227 through 237 with no field.
   * This is one of the larger holes, so the value span from here to the end is not a field count.
   */
  public static final int best_ai_chat = 2131886238;

  public static final int bind_now = 2131886239;

  public static final int bottom_sheet_behavior = 2131886240;

  public static final int bottomsheet_action_expand_halfway = 2131886241;

  /**
   * Seven call-notification fields occupy 2131886242 through 2131886248 in sort order of their
   * suffixes: answer, answer_video, decline, hang_up, incoming, ongoing and screening.
   */
  public static final int call_notification_answer_action = 2131886242;

  public static final int call_notification_answer_video_action = 2131886243;

  public static final int call_notification_decline_action = 2131886244;

  public static final int call_notification_hang_up_action = 2131886245;

  public static final int call_notification_incoming_text = 2131886246;

  public static final int call_notification_ongoing_text = 2131886247;

  public static final int call_notification_screening_text = 2131886248;

  public static final int camera = 2131886249;

  /**
   * Names with an uppercase letter after the underscore still sort by raw code. campaign_appName
   * precedes campaign_iconUrl because 'a' is below 'i', and neither capital letter decides
   * anything among these three.
   */
  public static final int campaign_appName = 2131886250;

  public static final int campaign_iconUrl = 2131886251;

  public static final int campaign_imageUrl = 2131886252;

  public static final int cancel = 2131886253;

  public static final int cancel_anytime_str = 2131886254;

  public static final int cancel_deletion = 2131886255;

  public static final int cancel_logout = 2131886256;

  public static final int cancel_top = 2131886257;

  /**
   * Start of the cast_ group at 2131886258. This group contains the most scattered numbering in
   * the table, so its fields cannot be reached by counting from its first value.
   */
  public static final int cast_ad_label = 2131886258;

  public static final int cast_casting_to_device = 2131886259;

  public static final int cast_closed_captions = 2131886260;

  public static final int cast_closed_captions_unavailable = 2131886261;

  /**
   * The value rises by four from the previous field (…261 to …265), so …262 to …264 are unused.
   * The next field skips …266 as well. A loop from cast_ad_label stepping by one would hit unused
   * numbers almost at once.
   */
  public static final int cast_disconnect = 2131886265;

  public static final int cast_expanded_controller_ad_image_description = 2131886267;

  public static final int cast_expanded_controller_ad_in_progress = 2131886268;

  public static final int cast_expanded_controller_background_image = 2131886269;

  public static final int cast_expanded_controller_live_stream_indicator = 2131886271;

  public static final int cast_expanded_controller_loading = 2131886272;

  public static final int cast_expanded_controller_skip_ad_label = 2131886273;

  /**
   * Inside the cast_ group, single numbers go unused five times: …266, …270, …274, …281 and …285.
   * Together with the three-number hole before cast_disconnect, that leaves 8 unused numbers
   * between …258 and …304.
   */
  public static final int cast_forward = 2131886275;

  /**
   * cast_forward (…275), cast_forward_10 (…276) and cast_forward_30 (…277) follow the prefix-first
   * rule, then digit order. The same pattern repeats for the rewind trio at …289 to …291.
   */
  public static final int cast_forward_10 = 2131886276;

  public static final int cast_forward_30 = 2131886277;

  public static final int cast_intro_overlay_button_text = 2131886278;

  public static final int cast_invalid_stream_duration_text = 2131886279;

  public static final int cast_invalid_stream_position_text = 2131886280;

  public static final int cast_mute = 2131886282;

  public static final int cast_notification_connected_message = 2131886283;

  public static final int cast_notification_connecting_message = 2131886284;

  public static final int cast_notification_disconnect = 2131886286;

  public static final int cast_pause = 2131886287;

  public static final int cast_play = 2131886288;

  public static final int cast_rewind = 2131886289;

  public static final int cast_rewind_10 = 2131886290;

  public static final int cast_rewind_30 = 2131886291;

  public static final int cast_seek_bar = 2131886292;

  public static final int cast_skip_next = 2131886293;

  public static final int cast_skip_prev = 2131886294;

  public static final int cast_stop = 2131886295;

  public static final int cast_stop_live_stream = 2131886296;

  /**
   * Seven tracks-chooser dialog fields run from 2131886297 to 2131886303 with no hole. The
   * suffixes audio, cancel, closed_captions, default_track_name, none, ok and subtitles appear
   * alphabetically.
   */
  public static final int cast_tracks_chooser_dialog_audio = 2131886297;

  public static final int cast_tracks_chooser_dialog_cancel = 2131886298;

  public static final int cast_tracks_chooser_dialog_closed_captions = 2131886299;

  public static final int cast_tracks_chooser_dialog_default_track_name = 2131886300;

  public static final int cast_tracks_chooser_dialog_none = 2131886301;

  public static final int cast_tracks_chooser_dialog_ok = 2131886302;

  public static final int cast_tracks_chooser_dialog_subtitles = 2131886303;

  public static final int cast_unmute = 2131886304;

  /**
   * Rises by six from cast_unmute (…304), leaving …305 through …309 unused. The cast_ group
   * therefore does not end next to any value the following fields use.
   */
  public static final int change = 2131886310;

  /**
   * The three character_counter fields are consecutive (…311 to …313). "content_description" sorts
   * before "overflowed_…" and "pattern" by first letter.
   */
  public static final int character_counter_content_description = 2131886311;

  public static final int character_counter_overflowed_content_description = 2131886312;

  public static final int character_counter_pattern = 2131886313;

  /**
   * The chat fields run from …314 to …322 without a break. Suffixes beginning with "c", "f", "h",
   * "i", "l", "t" and "w" keep alphabetical order, and a bare "chat" sorts before all of them.
   */
  public static final int chat = 2131886314;

  public static final int chat_background = 2131886315;

  public static final int chat_context_cleaned = 2131886316;

  public static final int chat_freely_with_more = 2131886317;

  public static final int chat_history_cache = 2131886318;

  public static final int chat_input_hint = 2131886319;

  public static final int chat_limit_reached = 2131886320;

  public static final int chat_tab = 2131886321;

  public static final int chat_wait_second = 2131886322;

  /**
   * chip_text (…323) is followed by clear (…324) and the clear_ family through …333. The bare
   * "clear" precedes "clear_cache" by the prefix-first rule.
   */
  public static final int chip_text = 2131886323;

  public static final int clear = 2131886324;

  public static final int clear_cache = 2131886325;

  public static final int clear_cache_tip = 2131886326;

  public static final int clear_chat_history = 2131886327;

  public static final int clear_chat_history_positive_button = 2131886328;

  public static final int clear_chat_history_success = 2131886329;

  public static final int clear_chat_history_tip = 2131886330;

  public static final int clear_content_tip = 2131886331;

  public static final int clear_history_button = 2131886332;

  public static final int clear_text_end_icon_content_description = 2131886333;

  /**
   * A 25-number jump: the previous value is 2131886333 and this one is 2131886358, so …334 through
   * …357 (24 numbers) have no field. Only one hole in the table is wider.
   */
  public static final int common_google_play_services_enable_button = 2131886358;

  public static final int common_google_play_services_enable_text = 2131886359;

  public static final int common_google_play_services_enable_title = 2131886360;

  public static final int common_google_play_services_install_button = 2131886361;

  public static final int common_google_play_services_install_text = 2131886362;

  public static final int common_google_play_services_install_title = 2131886363;

  public static final int common_google_play_services_notification_channel_name = 2131886364;

  public static final int common_google_play_services_notification_ticker = 2131886365;

  public static final int common_google_play_services_unknown_issue = 2131886366;

  public static final int common_google_play_services_unsupported_text = 2131886367;

  public static final int common_google_play_services_update_button = 2131886368;

  public static final int common_google_play_services_update_text = 2131886369;

  public static final int common_google_play_services_update_title = 2131886370;

  public static final int common_google_play_services_updating_text = 2131886371;

  public static final int common_google_play_services_wear_update_text = 2131886372;

  public static final int common_open_on_phone = 2131886373;

  public static final int common_signin_button_text = 2131886374;

  public static final int common_signin_button_text_long = 2131886375;

  /**
   * Three confirm_ fields at …376, …377 and …378 are ordered deletion, logout, reset, and the
   * sequence continues unbroken into the next fields.
   */
  public static final int confirm_deletion = 2131886376;

  public static final int confirm_logout = 2131886377;

  public static final int confirm_reset = 2131886378;

  public static final int connect_with_facebook = 2131886379;

  public static final int connection_information = 2131886380;

  public static final int continue_text = 2131886381;

  public static final int conversation_memory = 2131886382;

  public static final int conversation_reset_tip = 2131886383;

  public static final int copy = 2131886384;

  public static final int copy_content = 2131886385;

  public static final int copy_toast_msg = 2131886386;

  /**
   * The custom_ fields span 2131886387 to 2131886408 without a hole. Each base name is immediately
   * followed by its error and hint variants, for example custom_greeting …395,
   * custom_greeting_error1 …396, custom_greeting_hint …397 and custom_greeting_hint1 …398.
   */
  public static final int custom_avatar = 2131886387;

  public static final int custom_avatar_error1 = 2131886388;

  public static final int custom_chat_background = 2131886389;

  public static final int custom_chat_bg_tip = 2131886390;

  public static final int custom_description = 2131886391;

  public static final int custom_description_error1 = 2131886392;

  public static final int custom_gender = 2131886393;

  public static final int custom_girl_boy = 2131886394;

  public static final int custom_greeting = 2131886395;

  public static final int custom_greeting_error1 = 2131886396;

  public static final int custom_greeting_hint = 2131886397;

  public static final int custom_greeting_hint1 = 2131886398;

  public static final int custom_name = 2131886399;

  public static final int custom_name_error1 = 2131886400;

  public static final int custom_name_tip = 2131886401;

  public static final int custom_need_tips = 2131886402;

  public static final int custom_photo = 2131886403;

  public static final int custom_photo_error1 = 2131886404;

  public static final int custom_photo_tip = 2131886405;

  public static final int custom_role_desc_tip1 = 2131886406;

  public static final int custom_role_greeting_tip = 2131886407;

  public static final int custom_roles_count_limit = 2131886408;

  /**
   * The last value before a two-number hole: defaults follows at 2131886412, so …410 and …411 are
   * unused.
   */
  public static final int dark_model = 2131886409;

  public static final int defaults = 2131886412;

  public static final int delete = 2131886413;

  /**
   * delete_account (…414) is followed by delete_account_1 through delete_account_8 at …415 to
   * …422. The digit in each name matches its distance from the base field only because these nine
   * happen to be consecutive, not by any rule the class enforces.
   */
  public static final int delete_account = 2131886414;

  public static final int delete_account_1 = 2131886415;

  public static final int delete_account_2 = 2131886416;

  public static final int delete_account_3 = 2131886417;

  public static final int delete_account_4 = 2131886418;

  public static final int delete_account_5 = 2131886419;

  public static final int delete_account_6 = 2131886420;

  public static final int delete_account_7 = 2131886421;

  public static final int delete_account_8 = 2131886422;

  public static final int delete_account_success = 2131886423;

  public static final int delete_button = 2131886424;

  public static final int delete_custom_role_tip = 2131886425;

  public static final int delete_success = 2131886426;

  public static final int delete_tip = 2131886427;

  public static final int description_tip = 2131886428;

  public static final int description_tip2 = 2131886429;

  /**
   * The four dialog_switch fields interleave button and message names: btn_connected …430,
   * btn_stopped …431, msg_connected …432, msg_stopped …433. "btn" sorts before "msg".
   */
  public static final int dialog_switch_btn_connected = 2131886430;

  public static final int dialog_switch_btn_stopped = 2131886431;

  public static final int dialog_switch_msg_connected = 2131886432;

  public static final int dialog_switch_msg_stopped = 2131886433;

  public static final int done = 2131886434;

  public static final int drawer_rate_us = 2131886435;

  /**
   * The dy fields that follow use mixed case. They sort after drawer_rate_us because 'y' is above
   * 'r', and among themselves by the capital after "dy": Action (…436–440), then Effect
   * (…441–444), then Strategy (…445–452).
   */
  public static final int dyAction_getClick = 2131886436;

  public static final int dyAction_getLogicClick = 2131886437;

  public static final int dyAction_getLongClick = 2131886438;

  public static final int dyAction_getMove = 2131886439;

  public static final int dyAction_getWobble = 2131886440;

  public static final int dyEffect_getCountDown = 2131886441;

  public static final int dyEffect_getVisible = 2131886442;

  public static final int dyEffect_getVisibleParam = 2131886443;

  public static final int dyEffect_getWobble = 2131886444;

  /**
   * dyStrategy_feedback (…445) precedes dyStrategy_getActivity (…446) because 'f' is below 'g'.
   * The remaining Strategy names follow alphabetically by their lowercase first letter after the
   * underscore.
   */
  public static final int dyStrategy_feedback = 2131886445;

  public static final int dyStrategy_getActivity = 2131886446;

  public static final int dyStrategy_getClose = 2131886447;

  public static final int dyStrategy_getDeeplink = 2131886448;

  public static final int dyStrategy_getDownload = 2131886449;

  public static final int dyStrategy_notice = 2131886450;

  public static final int dyStrategy_permissionInfo = 2131886451;

  public static final int dyStrategy_privateAddress = 2131886452;

  public static final int edit = 2131886453;

  public static final int edit_memory = 2131886454;

  public static final int edit_role_button = 2131886455;

  public static final int enjoy_this_app = 2131886456;

  public static final int error_icon_content_description = 2131886457;

  public static final int error_tip = 2131886458;

  public static final int exclusive_backgrounds = 2131886459;

  /**
   * Start of the exo_ group at 2131886460. This exo_controls_cc_disabled_description is a
   * different id from the al_exo_ field with the same suffix, 342 lower in the table.
   */
  public static final int exo_controls_cc_disabled_description = 2131886460;

  public static final int exo_controls_cc_enabled_description = 2131886461;

  public static final int exo_controls_custom_playback_speed = 2131886462;

  public static final int exo_controls_fastforward_description = 2131886463;

  public static final int exo_controls_fullscreen_enter_description = 2131886464;

  public static final int exo_controls_fullscreen_exit_description = 2131886465;

  public static final int exo_controls_hide = 2131886466;

  public static final int exo_controls_next_description = 2131886467;

  public static final int exo_controls_overflow_hide_description = 2131886468;

  public static final int exo_controls_overflow_show_description = 2131886469;

  public static final int exo_controls_pause_description = 2131886470;

  public static final int exo_controls_play_description = 2131886471;

  /**
   * exo_controls_playback_speed (…472) is followed directly by exo_controls_previous_description
   * (…473). That adjacency is why the offset from the al_exo_ twin drops by one from this point.
   */
  public static final int exo_controls_playback_speed = 2131886472;

  public static final int exo_controls_previous_description = 2131886473;

  public static final int exo_controls_repeat_all_description = 2131886474;

  public static final int exo_controls_repeat_off_description = 2131886475;

  public static final int exo_controls_repeat_one_description = 2131886476;

  public static final int exo_controls_rewind_description = 2131886477;

  public static final int exo_controls_seek_bar_description = 2131886478;

  public static final int exo_controls_settings_description = 2131886479;

  public static final int exo_controls_show = 2131886480;

  public static final int exo_controls_shuffle_off_description = 2131886481;

  public static final int exo_controls_shuffle_on_description = 2131886482;

  public static final int exo_controls_stop_description = 2131886483;

  public static final int exo_controls_time_placeholder = 2131886484;

  public static final int exo_controls_vr_description = 2131886485;

  public static final int exo_download_completed = 2131886486;

  public static final int exo_download_description = 2131886487;

  public static final int exo_download_downloading = 2131886488;

  public static final int exo_download_failed = 2131886489;

  /**
   * Followed by a three-number hole: exo_download_removing is 2131886494, so …491 to …493 are
   * unused. The rest of the exo_ group then runs unbroken to exo_track_unknown at …512.
   */
  public static final int exo_download_notification_channel_name = 2131886490;

  public static final int exo_download_removing = 2131886494;

  public static final int exo_item_list = 2131886495;

  public static final int exo_track_bitrate = 2131886496;

  public static final int exo_track_mono = 2131886497;

  public static final int exo_track_resolution = 2131886498;

  public static final int exo_track_role_alternate = 2131886499;

  public static final int exo_track_role_closed_captions = 2131886500;

  public static final int exo_track_role_commentary = 2131886501;

  public static final int exo_track_role_supplementary = 2131886502;

  public static final int exo_track_selection_auto = 2131886503;

  public static final int exo_track_selection_none = 2131886504;

  public static final int exo_track_selection_title_audio = 2131886505;

  public static final int exo_track_selection_title_text = 2131886506;

  public static final int exo_track_selection_title_video = 2131886507;

  public static final int exo_track_stereo = 2131886508;

  public static final int exo_track_surround = 2131886509;

  /**
   * Same digit ordering as the al_exo_ twins: …509 for surround, …510 for 5_point_1, …511 for
   * 7_point_1.
   */
  public static final int exo_track_surround_5_point_1 = 2131886510;

  public static final int exo_track_surround_7_point_1 = 2131886511;

  public static final int exo_track_unknown = 2131886512;

  public static final int exposed_dropdown_menu_content_description = 2131886513;

  public static final int fab_transformation_scrim_behavior = 2131886514;

  public static final int fab_transformation_sheet_behavior = 2131886515;

  public static final int facebook_app_id = 2131886516;

  public static final int facebook_client_token = 2131886517;

  public static final int fallback_menu_item_copy_link = 2131886518;

  public static final int fallback_menu_item_open_in_browser = 2131886519;

  public static final int fallback_menu_item_share_link = 2131886520;

  public static final int faq_title = 2131886521;

  public static final int fb_login_protocol_scheme = 2131886522;

  public static final int fcm_fallback_notification_channel_label = 2131886523;

  /**
   * The feedback_ fields run from …524 to …538. The bare name comes first, and suffix order
   * decides the rest, for example auto_reply before contact_email.
   */
  public static final int feedback = 2131886524;

  public static final int feedback_auto_reply = 2131886525;

  public static final int feedback_contact_email = 2131886526;

  public static final int feedback_content_empty = 2131886527;

  public static final int feedback_email_empty = 2131886528;

  public static final int feedback_optional = 2131886529;

  public static final int feedback_problem_description = 2131886530;

  public static final int feedback_provide_description = 2131886531;

  public static final int feedback_provide_img = 2131886532;

  public static final int feedback_question_done_tip = 2131886533;

  public static final int feedback_text_size = 2131886534;

  /**
   * feedback_tip (…535), feedback_tip1 (…536) and feedback_tip5 (…537) are consecutive. The digit
   * in a name says nothing about its value: tip5 is only one above tip1.
   */
  public static final int feedback_tip = 2131886535;

  public static final int feedback_tip1 = 2131886536;

  public static final int feedback_tip5 = 2131886537;

  public static final int feedback_words_limited = 2131886538;

  public static final int forbidden_user = 2131886539;

  public static final int free_vip = 2131886540;

  public static final int free_vip_tip = 2131886541;

  public static final int gallery = 2131886542;

  public static final int gallery_empty_text = 2131886543;

  public static final int gallery_title = 2131886544;

  /**
   * Sits two above gallery_title (…544), so …545 is unused. gender itself precedes the gender_
   * family at …547 through …554 by the prefix-first rule.
   */
  public static final int gender = 2131886546;

  public static final int gender_both = 2131886547;

  public static final int gender_boys = 2131886548;

  public static final int gender_female = 2131886549;

  public static final int gender_girls = 2131886550;

  public static final int gender_he = 2131886551;

  public static final int gender_male = 2131886552;

  public static final int gender_other = 2131886553;

  public static final int gender_she = 2131886554;

  public static final int generating = 2131886555;

  public static final int get_this_logo = 2131886556;

  public static final int get_this_logo_desc = 2131886557;

  /**
   * Jumps from …557 to …560, skipping two numbers. The next two fields also each skip one (…561
   * and …564), so this short stretch has three holes close together.
   */
  public static final int google_client_id = 2131886560;

  public static final int google_login_not_connect = 2131886562;

  public static final int google_play_slides_up_tip = 2131886563;

  public static final int gpt4_upgrade_vip = 2131886565;

  public static final int he = 2131886566;

  public static final int hide_bottom_view_on_scroll_behavior = 2131886567;

  public static final int home_tab = 2131886568;

  public static final int home_tab_me = 2131886569;

  public static final int human_like_chats = 2131886570;

  public static final int icon_content_description = 2131886571;

  public static final int identify_error = 2131886572;

  /**
   * Here and at input_email_tip (…577) and label (…584), a single number is skipped each time
   * (…573, …576, …583). A range check such as "value between first and last" would accept those
   * unused numbers.
   */
  public static final int image_cache = 2131886574;

  public static final int image_view_enabled = 2131886575;

  public static final int input_email_tip = 2131886577;

  public static final int input_your_content = 2131886578;

  public static final int interest_max_tip = 2131886579;

  public static final int intimate_topics = 2131886580;

  public static final int invalid_account_remind_message = 2131886581;

  public static final int item_view_role_description = 2131886582;

  public static final int label = 2131886584;

  /**
   * The language_ fields mix two forms. A code alone, such as language_ar (…585), is immediately
   * followed by its _pre form (…586). Some _pre names, such as language_cn_pre (…587), stand
   * without a bare partner, so the two forms cannot be paired by adding one.
   */
  public static final int language_ar = 2131886585;

  public static final int language_ar_pre = 2131886586;

  public static final int language_cn_pre = 2131886587;

  public static final int language_da = 2131886588;

  public static final int language_da_pre = 2131886589;

  public static final int language_de_pre = 2131886590;

  public static final int language_en_pre = 2131886591;

  /**
   * language_english (…592) sorts after language_en_pre (…591) because '_' (0x5F) is below 'g'
   * (0x67). language_es_pre then follows at …593 since 'n' is below 's'.
   */
  public static final int language_english = 2131886592;

  public static final int language_es_pre = 2131886593;

  public static final int language_fa = 2131886594;

  public static final int language_fa_pre = 2131886595;

  public static final int language_fr_pre = 2131886596;

  public static final int language_french = 2131886597;

  public static final int language_german = 2131886598;

  public static final int language_hi = 2131886599;

  public static final int language_hi_pre = 2131886600;

  public static final int language_it = 2131886601;

  public static final int language_it_pre = 2131886602;

  public static final int language_ja = 2131886603;

  public static final int language_ja_pre = 2131886604;

  public static final int language_ko = 2131886605;

  public static final int language_ko_pre = 2131886606;

  public static final int language_ms = 2131886607;

  public static final int language_ms_pre = 2131886608;

  public static final int language_nb = 2131886609;

  public static final int language_nb_pre = 2131886610;

  public static final int language_nl = 2131886611;

  public static final int language_nl_pre = 2131886612;

  public static final int language_pl = 2131886613;

  public static final int language_pl_pre = 2131886614;

  public static final int language_pt = 2131886615;

  public static final int language_pt_pre = 2131886616;

  public static final int language_ro = 2131886617;

  public static final int language_ro_pre = 2131886618;

  public static final int language_ru = 2131886619;

  public static final int language_ru_pre = 2131886620;

  public static final int language_spanish = 2131886621;

  public static final int language_sv = 2131886622;

  public static final int language_sv_pre = 2131886623;

  public static final int language_th = 2131886624;

  public static final int language_th_pre = 2131886625;

  public static final int language_tr = 2131886626;

  public static final int language_tr_pre = 2131886627;

  public static final int language_tw_pre = 2131886628;

  /**
   * The two zh_ names close this family at …629 and …630. The separate setting_language_ family
   * uses a different number for every language code; for example, the ar codes differ by 317 (…585
   * against …902).
   */
  public static final int language_zh_cn = 2131886629;

  public static final int language_zh_tw = 2131886630;

  public static final int later = 2131886631;

  public static final int link_now = 2131886632;

  /**
   * The login_ and logout fields run without a hole from …633 to …649. "log_in_again" and
   * "log_out" sort before "login_" because '_' is below 'i' after the shared text "log".
   */
  public static final int log_in_again = 2131886633;

  public static final int log_out = 2131886634;

  public static final int login_account_retrieval_fail = 2131886635;

  public static final int login_got_it = 2131886636;

  public static final int login_limit_desc = 2131886637;

  public static final int login_limit_title = 2131886638;

  public static final int login_network_error = 2131886639;

  public static final int login_new_user_success = 2131886640;

  public static final int login_old_user_success = 2131886641;

  public static final int login_privacy_policy = 2131886642;

  public static final int login_privacy_tip = 2131886643;

  public static final int login_server_error = 2131886644;

  public static final int login_term_use = 2131886645;

  public static final int login_tip = 2131886646;

  public static final int login_user_auth_deny = 2131886647;

  public static final int logout_success = 2131886648;

  public static final int logout_tip = 2131886649;

  /**
   * Fifteen m3_ fields take …650 to …664 with no hole. They sort before every other "m" name
   * except none, because the digit '3' (0x33) is below every letter.
   */
  public static final int m3_ref_typeface_brand_medium = 2131886650;

  public static final int m3_ref_typeface_brand_regular = 2131886651;

  public static final int m3_ref_typeface_plain_medium = 2131886652;

  public static final int m3_ref_typeface_plain_regular = 2131886653;

  public static final int m3_sys_motion_easing_emphasized = 2131886654;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 2131886655;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 2131886656;

  public static final int m3_sys_motion_easing_emphasized_path_data = 2131886657;

  public static final int m3_sys_motion_easing_legacy = 2131886658;

  public static final int m3_sys_motion_easing_legacy_accelerate = 2131886659;

  public static final int m3_sys_motion_easing_legacy_decelerate = 2131886660;

  public static final int m3_sys_motion_easing_linear = 2131886661;

  public static final int m3_sys_motion_easing_standard = 2131886662;

  public static final int m3_sys_motion_easing_standard_accelerate = 2131886663;

  public static final int m3_sys_motion_easing_standard_decelerate = 2131886664;

  /**
   * Mixed-case mSplashData_ names land between the m3_ fields and main_ because 'S' (0x53) is
   * above '3' (0x33) but below 'a' (0x61). They hold …665 to …670 in order of their setter-like
   * suffixes.
   */
  public static final int mSplashData_setAdClickText = 2131886665;

  public static final int mSplashData_setAppInfo = 2131886666;

  public static final int mSplashData_setCountDownText = 2131886667;

  public static final int mSplashData_setLogoImage = 2131886668;

  public static final int mSplashData_setLogoText = 2131886669;

  public static final int mSplashData_setNoticeImage = 2131886670;

  public static final int main_privacy_policy = 2131886671;

  public static final int main_terms_of_user = 2131886672;

  public static final int make_them_real = 2131886673;

  public static final int making_answer_tip = 2131886674;

  /**
   * The material_ fields occupy …675 through …694 with no hole. The clock, hour, minute, motion,
   * slider and timepicker names keep alphabetical order after the shared prefix.
   */
  public static final int material_clock_display_divider = 2131886675;

  public static final int material_clock_toggle_content_description = 2131886676;

  public static final int material_hour_selection = 2131886677;

  public static final int material_hour_suffix = 2131886678;

  public static final int material_minute_selection = 2131886679;

  public static final int material_minute_suffix = 2131886680;

  public static final int material_motion_easing_accelerated = 2131886681;

  public static final int material_motion_easing_decelerated = 2131886682;

  public static final int material_motion_easing_emphasized = 2131886683;

  public static final int material_motion_easing_linear = 2131886684;

  public static final int material_motion_easing_standard = 2131886685;

  /**
   * range_end (…686) precedes range_start (…687) alphabetically, so the pair's values do not
   * follow start-then-end order. Code must not assume the smaller id is the start.
   */
  public static final int material_slider_range_end = 2131886686;

  public static final int material_slider_range_start = 2131886687;

  public static final int material_timepicker_am = 2131886688;

  public static final int material_timepicker_clock_mode_description = 2131886689;

  public static final int material_timepicker_hour = 2131886690;

  public static final int material_timepicker_minute = 2131886691;

  public static final int material_timepicker_pm = 2131886692;

  public static final int material_timepicker_select_time = 2131886693;

  public static final int material_timepicker_text_input_mode_description = 2131886694;

  public static final int maybe_later = 2131886695;

  /**
   * A block of 25 fields with one prefix begins here and runs from …696 to …720 without a hole.
   * The block's size therefore equals its value span.
   */
  public static final int mbridge_cm_feedback_btn_text = 2131886696;

  public static final int mbridge_cm_feedback_dialog_close_close = 2131886697;

  public static final int mbridge_cm_feedback_dialog_close_submit = 2131886698;

  public static final int mbridge_cm_feedback_dialog_content_fraud = 2131886699;

  public static final int mbridge_cm_feedback_dialog_content_misleading = 2131886700;

  public static final int mbridge_cm_feedback_dialog_content_not_play = 2131886701;

  public static final int mbridge_cm_feedback_dialog_content_other = 2131886702;

  public static final int mbridge_cm_feedback_dialog_content_por_violence = 2131886703;

  public static final int mbridge_cm_feedback_dialog_content_sound_problems = 2131886704;

  public static final int mbridge_cm_feedback_dialog_privacy_des = 2131886705;

  public static final int mbridge_cm_feedback_dialog_submit_notice = 2131886706;

  public static final int mbridge_cm_feedback_dialog_title = 2131886707;

  public static final int mbridge_reward_appdesc = 2131886708;

  public static final int mbridge_reward_apptitle = 2131886709;

  public static final int mbridge_reward_clickable_cta_btntext = 2131886710;

  public static final int mbridge_reward_endcard_ad = 2131886711;

  public static final int mbridge_reward_endcard_vast_notice = 2131886712;

  public static final int mbridge_reward_heat_count_unit = 2131886713;

  public static final int mbridge_reward_install = 2131886714;

  public static final int mbridge_reward_video_view_reward_time_complete = 2131886715;

  public static final int mbridge_reward_video_view_reward_time_left = 2131886716;

  public static final int mbridge_reward_viewed_text_str = 2131886717;

  public static final int mbridge_splash_count_time_can_skip = 2131886718;

  public static final int mbridge_splash_count_time_can_skip_not = 2131886719;

  public static final int mbridge_splash_count_time_can_skip_s = 2131886720;

  /**
   * Jumps from …720 to …728, so seven numbers (…721 to …727) are unused between the prefixed block
   * above and this field.
   */
  public static final int memory_toast = 2131886728;

  public static final int mimico = 2131886729;

  public static final int mine_app_logo = 2131886730;

  public static final int mine_auto_say_hello = 2131886731;

  public static final int mine_other = 2131886732;

  public static final int mine_status = 2131886733;

  public static final int mine_your_like = 2131886734;

  public static final int mine_your_name = 2131886735;

  public static final int mine_your_pronouns = 2131886736;

  /**
   * The widest hole in the table: the previous field holds …736 and this one …762, leaving 25
   * numbers (…737 to …761) unused. The mtrl_ fields that begin here run unbroken to …797.
   */
  public static final int mtrl_badge_numberless_content_description = 2131886762;

  public static final int mtrl_chip_close_icon_content_description = 2131886763;

  public static final int mtrl_exceed_max_badge_number_content_description = 2131886764;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131886765;

  /**
   * The mtrl_picker_ fields take 31 consecutive values, …766 to …796. Names that extend another,
   * such as invalid_format, invalid_format_example and invalid_format_use, appear shortest first.
   */
  public static final int mtrl_picker_a11y_next_month = 2131886766;

  public static final int mtrl_picker_a11y_prev_month = 2131886767;

  public static final int mtrl_picker_announce_current_selection = 2131886768;

  public static final int mtrl_picker_cancel = 2131886769;

  public static final int mtrl_picker_confirm = 2131886770;

  public static final int mtrl_picker_date_header_selected = 2131886771;

  public static final int mtrl_picker_date_header_title = 2131886772;

  public static final int mtrl_picker_date_header_unselected = 2131886773;

  public static final int mtrl_picker_day_of_week_column_header = 2131886774;

  public static final int mtrl_picker_invalid_format = 2131886775;

  public static final int mtrl_picker_invalid_format_example = 2131886776;

  public static final int mtrl_picker_invalid_format_use = 2131886777;

  public static final int mtrl_picker_invalid_range = 2131886778;

  public static final int mtrl_picker_navigate_to_year_description = 2131886779;

  public static final int mtrl_picker_out_of_range = 2131886780;

  public static final int mtrl_picker_range_header_only_end_selected = 2131886781;

  public static final int mtrl_picker_range_header_only_start_selected = 2131886782;

  public static final int mtrl_picker_range_header_selected = 2131886783;

  public static final int mtrl_picker_range_header_title = 2131886784;

  public static final int mtrl_picker_range_header_unselected = 2131886785;

  public static final int mtrl_picker_save = 2131886786;

  public static final int mtrl_picker_text_input_date_hint = 2131886787;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131886788;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131886789;

  public static final int mtrl_picker_text_input_day_abbr = 2131886790;

  public static final int mtrl_picker_text_input_month_abbr = 2131886791;

  public static final int mtrl_picker_text_input_year_abbr = 2131886792;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886793;

  public static final int mtrl_picker_toggle_to_day_selection = 2131886794;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131886795;

  public static final int mtrl_picker_toggle_to_year_selection = 2131886796;

  public static final int mtrl_timepicker_confirm = 2131886797;

  public static final int my_interest = 2131886798;

  public static final int native_body = 2131886799;

  public static final int native_headline = 2131886800;

  public static final int native_media_view = 2131886801;

  public static final int network_error = 2131886802;

  public static final int network_error_tip = 2131886803;

  public static final int network_error_toast = 2131886804;

  public static final int next = 2131886805;

  public static final int nice_to_meet_you = 2131886806;

  public static final int no_account = 2131886807;

  public static final int no_account_content = 2131886808;

  public static final int no_button = 2131886809;

  public static final int no_more_photos = 2131886810;

  /**
   * Rises by three from no_more_photos (…810), so …811 and …812 are unused.
   */
  public static final int no_video_model_tip = 2131886813;

  public static final int not_now = 2131886814;

  /**
   * Three notifications_permission_ fields sit at …815 (confirm), …816 (decline) and …817 (title),
   * ordered alphabetically by suffix rather than by any dialog layout.
   */
  public static final int notifications_permission_confirm = 2131886815;

  public static final int notifications_permission_decline = 2131886816;

  public static final int notifications_permission_title = 2131886817;

  public static final int notify_channel_name_fcm = 2131886818;

  public static final int offline_notification_text = 2131886819;

  public static final int offline_notification_title = 2131886820;

  /**
   * offline_opt_in_confirm (…821) and offline_opt_in_confirmation (…822) differ only by a suffix,
   * and the shorter name comes first. Decline, message and title follow at …823 to …825.
   */
  public static final int offline_opt_in_confirm = 2131886821;

  public static final int offline_opt_in_confirmation = 2131886822;

  public static final int offline_opt_in_decline = 2131886823;

  public static final int offline_opt_in_message = 2131886824;

  public static final int offline_opt_in_title = 2131886825;

  public static final int ok = 2131886826;

  public static final int option = 2131886827;

  public static final int option_useful = 2131886828;

  public static final int option_useless = 2131886829;

  public static final int or = 2131886830;

  public static final int password_toggle_content_description = 2131886831;

  /**
   * The four path_password fields run …832 to …835. eye_mask_strike_through sorts before
   * eye_mask_visible ('s' below 'v'), and the bare strike_through comes after every "eye" name.
   */
  public static final int path_password_eye = 2131886832;

  public static final int path_password_eye_mask_strike_through = 2131886833;

  public static final int path_password_eye_mask_visible = 2131886834;

  public static final int path_password_strike_through = 2131886835;

  public static final int photo_expired_and_destroyed = 2131886836;

  public static final int photo_msg = 2131886837;

  public static final int photo_upload_error_toast = 2131886838;

  public static final int photo_will_disappear = 2131886839;

  public static final int picture_current = 2131886840;

  public static final int pin_chat_button = 2131886841;

  public static final int please_wait = 2131886842;

  public static final int privacy_policy = 2131886843;

  public static final int privacy_reset = 2131886844;

  public static final int privacy_reset_tip = 2131886845;

  public static final int profile = 2131886846;

  public static final int profile_avatar = 2131886847;

  public static final int profile_gender = 2131886848;

  public static final int profile_name = 2131886849;

  /**
   * Sits two above profile_name (…849), so …850 is unused. This is the last hole before the long
   * unbroken stretch that continues up to …981.
   */
  public static final int purchase_success_tip = 2131886851;

  public static final int purchase_successful = 2131886852;

  public static final int purchase_tip = 2131886853;

  public static final int rate_bad_tip = 2131886854;

  public static final int rate_good_tip = 2131886855;

  public static final int rate_now = 2131886856;

  public static final int rationale_content = 2131886857;

  public static final int rationale_title = 2131886858;

  public static final int regenerate_response = 2131886859;

  public static final int req_image = 2131886860;

  public static final int reset_chat = 2131886861;

  public static final int reset_chat_button = 2131886862;

  public static final int restore_successful = 2131886863;

  public static final int retry_response = 2131886864;

  public static final int reward_ad_no_cache = 2131886865;

  public static final int role_filter_title = 2131886866;

  public static final int role_memory_default = 2131886867;

  public static final int role_memory_empty_tip = 2131886868;

  public static final int s1 = 2131886869;

  public static final int s2 = 2131886870;

  public static final int s3 = 2131886871;

  public static final int s4 = 2131886872;

  public static final int s5 = 2131886873;

  public static final int s6 = 2131886874;

  public static final int s7 = 2131886875;

  public static final int save = 2131886876;

  /**
   * The four save_draft_ fields are consecutive: negative …877, positive …878, tip …879, title
   * …880. save_photo_error1 to save_photo_error3 then follow at …881 to …883.
   */
  public static final int save_draft_negative_button = 2131886877;

  public static final int save_draft_positive_button = 2131886878;

  public static final int save_draft_tip = 2131886879;

  public static final int save_draft_title = 2131886880;

  public static final int save_photo_error1 = 2131886881;

  public static final int save_photo_error2 = 2131886882;

  public static final int save_photo_error3 = 2131886883;

  public static final int search_menu_title = 2131886884;

  public static final int select_he = 2131886885;

  public static final int select_they = 2131886886;

  public static final int select_your_favor = 2131886887;

  public static final int select_your_girl = 2131886888;

  public static final int select_your_interest = 2131886889;

  public static final int select_your_language = 2131886890;

  public static final int select_your_pronouns = 2131886891;

  public static final int send = 2131886892;

  public static final int send_feedback_tip = 2131886893;

  public static final int server_issue_toast = 2131886894;

  public static final int set_chat_background = 2131886895;

  public static final int setting = 2131886896;

  public static final int setting_account = 2131886897;

  public static final int setting_app_logo = 2131886898;

  public static final int setting_contact = 2131886899;

  public static final int setting_contact_us = 2131886900;

  public static final int setting_language = 2131886901;

  /**
   * The 33 setting_language_ fields run without a hole from …902 to …934. Each code has one field
   * here, unlike the language_ family, where codes may appear bare, with _pre, or both.
   */
  public static final int setting_language_ar = 2131886902;

  public static final int setting_language_ca = 2131886903;

  public static final int setting_language_cs = 2131886904;

  public static final int setting_language_da = 2131886905;

  public static final int setting_language_de = 2131886906;

  public static final int setting_language_el = 2131886907;

  public static final int setting_language_en = 2131886908;

  public static final int setting_language_es = 2131886909;

  public static final int setting_language_eu = 2131886910;

  public static final int setting_language_fa = 2131886911;

  public static final int setting_language_fi = 2131886912;

  public static final int setting_language_fr = 2131886913;

  public static final int setting_language_gl = 2131886914;

  public static final int setting_language_hi = 2131886915;

  public static final int setting_language_ie = 2131886916;

  public static final int setting_language_is = 2131886917;

  public static final int setting_language_it = 2131886918;

  public static final int setting_language_ja = 2131886919;

  public static final int setting_language_ko = 2131886920;

  public static final int setting_language_lu = 2131886921;

  public static final int setting_language_ms = 2131886922;

  public static final int setting_language_nl = 2131886923;

  public static final int setting_language_no = 2131886924;

  public static final int setting_language_pt = 2131886925;

  public static final int setting_language_ro = 2131886926;

  public static final int setting_language_ru = 2131886927;

  public static final int setting_language_sk = 2131886928;

  public static final int setting_language_sl = 2131886929;

  public static final int setting_language_sv = 2131886930;

  public static final int setting_language_tr = 2131886931;

  public static final int setting_language_vi = 2131886932;

  /**
   * The two zh_ variants close the family: …933 for the rcn suffix and …934 for the rtw suffix.
   * The bare setting_language field (…901) sorts just ahead of the family.
   */
  public static final int setting_language_zh_rcn = 2131886933;

  public static final int setting_language_zh_rtw = 2131886934;

  public static final int setting_notification = 2131886935;

  public static final int setting_privacy = 2131886936;

  public static final int setting_pronouns = 2131886937;

  public static final int setting_rate = 2131886938;

  public static final int setting_rate_us = 2131886939;

  public static final int setting_restore = 2131886940;

  public static final int setting_sign = 2131886941;

  public static final int setting_sync_across_devices = 2131886942;

  public static final int setting_term = 2131886943;

  public static final int setting_translate = 2131886944;

  public static final int setting_version = 2131886945;

  public static final int setup2_tip = 2131886946;

  public static final int share_url = 2131886947;

  public static final int she = 2131886948;

  public static final int show_me = 2131886949;

  public static final int sign_in = 2131886950;

  public static final int sign_with_google = 2131886951;

  public static final int splash_ads_count_down_str = 2131886952;

  public static final int status_bar_notification_info_overflow = 2131886953;

  /**
   * The sub_ fields take …954 through …970. sub_restore (…961), sub_restore_no_transaction (…962)
   * and sub_restore_success (…963) show the prefix-first rule followed by letter order.
   */
  public static final int sub_auto_renew = 2131886954;

  public static final int sub_bill_once = 2131886955;

  public static final int sub_cancel_anytime = 2131886956;

  public static final int sub_continue = 2131886957;

  public static final int sub_lifetime = 2131886958;

  public static final int sub_privacy = 2131886959;

  public static final int sub_purchase_now = 2131886960;

  public static final int sub_restore = 2131886961;

  public static final int sub_restore_no_transaction = 2131886962;

  public static final int sub_restore_success = 2131886963;

  /**
   * sub_save (…964), sub_save_percent (…965) and sub_save_six (…966) are adjacent because 'p' is
   * below 's'. The numbers in the names play no part in the values.
   */
  public static final int sub_save = 2131886964;

  public static final int sub_save_percent = 2131886965;

  public static final int sub_save_six = 2131886966;

  public static final int sub_start_plan = 2131886967;

  public static final int sub_terms = 2131886968;

  public static final int sub_weekly = 2131886969;

  public static final int sub_yearly = 2131886970;

  public static final int success = 2131886971;

  public static final int success_tip = 2131886972;

  public static final int suggestion = 2131886973;

  public static final int support_more_topic = 2131886974;

  public static final int talk_to_me = 2131886975;

  public static final int tell_us_gender = 2131886976;

  public static final int tell_us_your_likes = 2131886977;

  public static final int tell_you_later = 2131886978;

  public static final int term_of_use = 2131886979;

  public static final int test_admob_pub_id = 2131886980;

  public static final int they = 2131886981;

  /**
   * Rises by four from the previous field (…981), leaving …982 to …984 unused. The toast_ fields
   * that start here then run unbroken to …993.
   */
  public static final int toast_copied = 2131886985;

  public static final int toast_failed = 2131886986;

  public static final int toast_loading = 2131886987;

  public static final int toast_permission_deny = 2131886988;

  public static final int toast_result_activity_saved = 2131886989;

  public static final int toast_session_reset = 2131886990;

  public static final int toast_short_speak = 2131886991;

  public static final int toast_thanks_feedback = 2131886992;

  public static final int toast_unknown_error = 2131886993;

  public static final int token_expired = 2131886994;

  public static final int top = 2131886995;

  public static final int topics = 2131886996;

  /**
   * tt_00_00 (…997) opens the tt_ group because '0' sorts before every letter. The group holds 148
   * fields between …997 and 2131887147, and three numbers inside it are unused.
   */
  public static final int tt_00_00 = 2131886997;

  public static final int tt_ad_clicked_text = 2131886998;

  public static final int tt_ad_close_text = 2131886999;

  public static final int tt_ad_data_error = 2131887000;

  public static final int tt_ad_is_closed = 2131887001;

  public static final int tt_ad_logo_txt = 2131887002;

  public static final int tt_ad_showed_text = 2131887003;

  public static final int tt_adslot_empty = 2131887004;

  public static final int tt_adslot_id_error = 2131887005;

  public static final int tt_adslot_size_empty = 2131887006;

  public static final int tt_adtype_not_match_rit = 2131887007;

  public static final int tt_app_empty = 2131887008;

  public static final int tt_app_name = 2131887009;

  public static final int tt_auto_play_cancel_text = 2131887010;

  public static final int tt_banner_ad_load_image_error = 2131887011;

  public static final int tt_cancel = 2131887012;

  public static final int tt_choose_language = 2131887013;

  public static final int tt_click_to_replay = 2131887014;

  public static final int tt_comment_num = 2131887015;

  public static final int tt_comment_num_backup = 2131887016;

  public static final int tt_comment_score = 2131887017;

  public static final int tt_confirm_download = 2131887018;

  public static final int tt_confirm_download_have_app_name = 2131887019;

  public static final int tt_content_type = 2131887020;

  public static final int tt_count_down_view = 2131887021;

  public static final int tt_dislike_header_tv_back = 2131887022;

  public static final int tt_dislike_header_tv_title = 2131887023;

  public static final int tt_display_error = 2131887024;

  public static final int tt_error_access_method_pass = 2131887025;

  public static final int tt_error_ad_able_false_msg = 2131887026;

  public static final int tt_error_ad_sec_false_msg = 2131887027;

  public static final int tt_error_ad_type = 2131887028;

  public static final int tt_error_adtype_differ = 2131887029;

  public static final int tt_error_apk_sign_check_error = 2131887030;

  public static final int tt_error_bidding_type = 2131887031;

  public static final int tt_error_code_adcount_error = 2131887032;

  public static final int tt_error_code_click_event_error = 2131887033;

  public static final int tt_error_device_ip = 2131887034;

  public static final int tt_error_empty_content = 2131887035;

  public static final int tt_error_image_size = 2131887036;

  public static final int tt_error_interstitial_version = 2131887037;

  public static final int tt_error_media_id = 2131887038;

  public static final int tt_error_media_type = 2131887039;

  public static final int tt_error_new_register_limit = 2131887040;

  public static final int tt_error_origin_ad_error = 2131887041;

  public static final int tt_error_package_name = 2131887042;

  public static final int tt_error_redirect = 2131887043;

  public static final int tt_error_request_invalid = 2131887044;

  public static final int tt_error_slot_id_app_id_differ = 2131887045;

  public static final int tt_error_splash_ad_type = 2131887046;

  public static final int tt_error_union_os_error = 2131887047;

  public static final int tt_error_union_sdk_too_old = 2131887048;

  public static final int tt_error_unknow = 2131887049;

  public static final int tt_error_update_version = 2131887050;

  public static final int tt_error_verify_reward = 2131887051;

  public static final int tt_feedback_experience_text = 2131887052;

  public static final int tt_feedback_submit_text = 2131887053;

  public static final int tt_feedback_thank_text = 2131887054;

  public static final int tt_frequent_call_erroe = 2131887055;

  public static final int tt_full_screen_skip_tx = 2131887056;

  public static final int tt_get_reward = 2131887057;

  public static final int tt_init_setting_config_not_complete = 2131887058;

  public static final int tt_insert_ad_load_image_error = 2131887059;

  public static final int tt_label_cancel = 2131887060;

  public static final int tt_label_ok = 2131887061;

  public static final int tt_lack_android_manifest_configuration = 2131887062;

  public static final int tt_load_creative_icon_error = 2131887063;

  public static final int tt_load_creative_icon_response_error = 2131887064;

  public static final int tt_load_failed_text = 2131887065;

  public static final int tt_load_success_text = 2131887066;

  public static final int tt_loading_language = 2131887067;

  public static final int tt_logo_cn = 2131887068;

  public static final int tt_logo_en = 2131887069;

  public static final int tt_msgPlayable = 2131887070;

  /**
   * tt_negtiveBtnBtnText (…071) comes before tt_negtive_txt (…072) because 'B' (0x42) is below '_'
   * (0x5F). The same rule places tt_postiveBtnText and tt_postiveBtnTextPlayable (…081, …082)
   * before tt_postive_txt (…083).
   */
  public static final int tt_negtiveBtnBtnText = 2131887071;

  public static final int tt_negtive_txt = 2131887072;

  public static final int tt_net_error = 2131887073;

  public static final int tt_no_ad = 2131887074;

  public static final int tt_no_ad_parse = 2131887075;

  public static final int tt_no_network = 2131887076;

  public static final int tt_no_thank_you = 2131887077;

  public static final int tt_parse_fail = 2131887078;

  public static final int tt_permission_denied = 2131887079;

  public static final int tt_playable_btn_play = 2131887080;

  public static final int tt_postiveBtnText = 2131887081;

  public static final int tt_postiveBtnTextPlayable = 2131887082;

  public static final int tt_postive_txt = 2131887083;

  public static final int tt_privacy_title = 2131887084;

  public static final int tt_reder_ad_load_timeout = 2131887085;

  public static final int tt_render_diff_template_invalid = 2131887086;

  public static final int tt_render_fail_meta_invalid = 2131887087;

  public static final int tt_render_fail_template_parse_error = 2131887088;

  public static final int tt_render_fail_timeout = 2131887089;

  public static final int tt_render_fail_unknown = 2131887090;

  public static final int tt_render_main_template_invalid = 2131887091;

  public static final int tt_render_render_parse_error = 2131887092;

  public static final int tt_request_body_error = 2131887093;

  public static final int tt_request_pb_error = 2131887094;

  /**
   * Rises by four from tt_request_pb_error (…094), so …095 to …097 are the three unused numbers
   * inside the tt_ group. Every other step in that group is exactly one.
   */
  public static final int tt_reward_feedback = 2131887098;

  public static final int tt_reward_full_skip = 2131887099;

  public static final int tt_reward_msg = 2131887100;

  public static final int tt_reward_screen_skip_tx = 2131887101;

  public static final int tt_reward_video_show_error = 2131887102;

  public static final int tt_ror_code_show_event_error = 2131887103;

  public static final int tt_skip_ad_time_text = 2131887104;

  public static final int tt_slide_up_3d = 2131887105;

  public static final int tt_splash_ad_load_image_error = 2131887106;

  public static final int tt_splash_brush_mask_hint = 2131887107;

  public static final int tt_splash_brush_mask_title = 2131887108;

  public static final int tt_splash_cache_expired_error = 2131887109;

  public static final int tt_splash_cache_parse_error = 2131887110;

  public static final int tt_splash_default_click_shake = 2131887111;

  public static final int tt_splash_not_have_cache_error = 2131887112;

  public static final int tt_splash_rock_text = 2131887113;

  public static final int tt_splash_rock_top_text = 2131887114;

  public static final int tt_splash_skip_tv = 2131887115;

  public static final int tt_splash_wriggle_text = 2131887116;

  public static final int tt_splash_wriggle_top_text = 2131887117;

  public static final int tt_splash_wriggle_top_text_style_17 = 2131887118;

  public static final int tt_suggestion_commit = 2131887119;

  public static final int tt_suggestion_description = 2131887120;

  public static final int tt_sys_error = 2131887121;

  public static final int tt_template_load_fail = 2131887122;

  public static final int tt_text_privacy_app_version = 2131887123;

  public static final int tt_text_privacy_development = 2131887124;

  public static final int tt_tip = 2131887125;

  public static final int tt_toast_ad_on_rewarded = 2131887126;

  public static final int tt_toast_later_download = 2131887127;

  public static final int tt_toast_no_ad = 2131887128;

  public static final int tt_toast_start_loading = 2131887129;

  public static final int tt_toast_tiktok_ad_failed = 2131887130;

  public static final int tt_try_now = 2131887131;

  public static final int tt_txt_skip = 2131887132;

  public static final int tt_unlike = 2131887133;

  /**
   * tt_video_bytesize (…134), tt_video_bytesize_M (…135) and tt_video_bytesize_MB (…136) differ
   * only by suffix length, so they sort shortest first with consecutive values.
   */
  public static final int tt_video_bytesize = 2131887134;

  public static final int tt_video_bytesize_M = 2131887135;

  public static final int tt_video_bytesize_MB = 2131887136;

  public static final int tt_video_continue_play = 2131887137;

  public static final int tt_video_dial_phone = 2131887138;

  public static final int tt_video_download_apk = 2131887139;

  public static final int tt_video_mobile_go_detail = 2131887140;

  public static final int tt_video_retry_des = 2131887141;

  public static final int tt_video_retry_des_txt = 2131887142;

  public static final int tt_video_without_wifi_tips = 2131887143;

  public static final int tt_wap_empty = 2131887144;

  public static final int tt_web_title_default = 2131887145;

  public static final int tt_will_play = 2131887146;

  public static final int tt_yes_i_agree = 2131887147;

  /**
   * Jumps from 2131887147 to 2131887156, leaving eight numbers (…148 to …155) unused. This is the
   * last hole; every step from here to the end is exactly one.
   */
  public static final int unlimited_chat_button = 2131887156;

  public static final int unlimited_chat_times = 2131887157;

  public static final int unlock = 2131887158;

  public static final int unlock_all_ai_friends = 2131887159;

  public static final int unlock_all_animation = 2131887160;

  public static final int unlock_all_characters = 2131887161;

  public static final int unlock_all_friends = 2131887162;

  public static final int unlock_all_photo_and_video = 2131887163;

  public static final int unlock_all_roles = 2131887164;

  public static final int unlock_animated_bgs_image_view = 2131887165;

  public static final int unlock_more_roles = 2131887166;

  public static final int unlock_success_tip = 2131887167;

  public static final int unlock_this_role = 2131887168;

  public static final int unpin_chat_button = 2131887169;

  /**
   * upgrade_to_vip (…170) and the following fields through the vip_ family (…177 to …183) continue
   * one apart. "upgrade" and "upload" sort before "video" and "vip" by first letter.
   */
  public static final int upgrade_to_vip = 2131887170;

  public static final int upload_text = 2131887171;

  public static final int video_cache = 2131887172;

  public static final int video_expired_and_destroyed = 2131887173;

  public static final int video_model = 2131887174;

  public static final int video_msg = 2131887175;

  public static final int video_will_disappear = 2131887176;

  public static final int vip_access_to_all_video = 2131887177;

  public static final int vip_general_user = 2131887178;

  public static final int vip_lifetime = 2131887179;

  public static final int vip_remove_all_ads = 2131887180;

  public static final int vip_subscribe = 2131887181;

  public static final int vip_unlimited_hot_chat = 2131887182;

  public static final int vip_unlock_all_roles = 2131887183;

  public static final int watch_again = 2131887184;

  public static final int watermark_label_prefix = 2131887185;

  public static final int what_is_your_name = 2131887186;

  public static final int yes_button = 2131887187;

  /**
   * Last field and highest value, 2131887188. The span from the first field is 1108, so 1109
   * numbers lie in the range but only 998 have a field. Because values rise strictly down the
   * list, no two fields share a number, and any of them can appear together as case labels in one
   * switch without a duplicate-label error.
   */
  public static final int your_pronouns = 2131887188;
}
