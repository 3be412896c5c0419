package gov.welvovel;

public final class R {
    public static final class attr {
        /**  Camera bearing 

             <p>May be a floating point value, such as "<code>1.2</code>".

             <p>This may also be a reference to a resource (in the form
             "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
             theme attribute (in the form
             "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
             containing a value of this type.
             
<p>Must be a floating point value, such as "<code>1.2</code>".</p>
         */
        public static final int cameraBearing=0x7f010001;
        /**  Camera target latitude. 

             <p>May be a floating point value, such as "<code>1.2</code>".

             <p>This may also be a reference to a resource (in the form
             "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
             theme attribute (in the form
             "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
             containing a value of this type.
             
<p>Must be a floating point value, such as "<code>1.2</code>".</p>
         */
        public static final int cameraTargetLat=0x7f010002;
        /**  Camera target longitude. 

             <p>May be a floating point value, such as "<code>1.2</code>".

             <p>This may also be a reference to a resource (in the form
             "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
             theme attribute (in the form
             "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
             containing a value of this type.
             
<p>Must be a floating point value, such as "<code>1.2</code>".</p>
         */
        public static final int cameraTargetLng=0x7f010003;
        /**  Camera tilt. 

             <p>May be a floating point value, such as "<code>1.2</code>".

             <p>This may also be a reference to a resource (in the form
             "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
             theme attribute (in the form
             "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
             containing a value of this type.
             
<p>Must be a floating point value, such as "<code>1.2</code>".</p>
         */
        public static final int cameraTilt=0x7f010004;
        /**  Camera zoom. 

             <p>May be a floating point value, such as "<code>1.2</code>".

             <p>This may also be a reference to a resource (in the form
             "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
             theme attribute (in the form
             "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
             containing a value of this type.
             
<p>Must be a floating point value, such as "<code>1.2</code>".</p>
         */
        public static final int cameraZoom=0x7f010005;
        /**  Enables the compass. 

             <p>May be a boolean value, such as "<code>true</code>" or
             "<code>false</code>".

             <p>This may also be a reference to a resource (in the form
             "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
             theme attribute (in the form
             "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
             containing a value of this type.
             
<p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".</p>
         */
        public static final int uiCompass=0x7f010006;
        /**  Enables the rotate gesture. 

             <p>May be a boolean value, such as "<code>true</code>" or
             "<code>false</code>".

             <p>This may also be a reference to a resource (in the form
             "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
             theme attribute (in the form
             "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
             containing a value of this type.
             
<p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".</p>
         */
        public static final int uiRotateGestures=0x7f010007;
        /**  Enables the scroll gesture. 

             <p>May be a boolean value, such as "<code>true</code>" or
             "<code>false</code>".

             <p>This may also be a reference to a resource (in the form
             "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
             theme attribute (in the form
             "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
             containing a value of this type.
             
<p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".</p>
         */
        public static final int uiScrollGestures=0x7f010008;
        /**  Enables the tilt gesture. 

             <p>May be a boolean value, such as "<code>true</code>" or
             "<code>false</code>".

             <p>This may also be a reference to a resource (in the form
             "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
             theme attribute (in the form
             "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
             containing a value of this type.
             
<p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".</p>
         */
        public static final int uiTiltGestures=0x7f010009;
        /**  Enables the zoom controls. 

             <p>May be a boolean value, such as "<code>true</code>" or
             "<code>false</code>".

             <p>This may also be a reference to a resource (in the form
             "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
             theme attribute (in the form
             "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
             containing a value of this type.
             
<p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".</p>
         */
        public static final int uiZoomControls=0x7f01000a;
        /**  Enables the zoom gestures. 

             <p>May be a boolean value, such as "<code>true</code>" or
             "<code>false</code>".

             <p>This may also be a reference to a resource (in the form
             "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
             theme attribute (in the form
             "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
             containing a value of this type.
             
<p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".</p>
         */
        public static final int uiZoomGestures=0x7f01000b;
        /**  Defines map behavior when attached to the view lifecycle of a fragment. 

             <p>May be a boolean value, such as "<code>true</code>" or
             "<code>false</code>".

             <p>This may also be a reference to a resource (in the form
             "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
             theme attribute (in the form
             "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
             containing a value of this type.
             
<p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".</p>
         */
        public static final int useViewLifecycle=0x7f01000c;
        /**  Whether the map should be rendered on top of your window or whether it should make a "hole" in your window so that the map is only rendered on top of your app's normal UI. The main use for this is if you want to have semi-transparent items overlaid on top of your map, such as a button the user can click. If the map is opaque (zOrderOnTop is false) then the item overlaid on top will show up but the map will show solid black where the button is. Using zOrderOnTop allows you to see the data on the map at the point of the overlaid button - just like it would show if the button wasn't there at all. 

             <p>May be a boolean value, such as "<code>true</code>" or
             "<code>false</code>".

             <p>This may also be a reference to a resource (in the form
             "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
             theme attribute (in the form
             "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
             containing a value of this type.
             
<p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".</p>
         */
        public static final int zOrderOnTop=0x7f01000d;
        /**  Defines the type of map tiles to show, such as none, normal or hybrid. 

             <p>May be an integer value, such as "<code>100</code>".

             <p>This may also be a reference to a resource (in the form
             "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
             theme attribute (in the form
             "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
             containing a value of this type.
             
<p>Must be one of the following constant values.</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
<tr><td><code>none</code></td><td>0</td><td></td></tr>
<tr><td><code>normal</code></td><td>1</td><td></td></tr>
<tr><td><code>satellite</code></td><td>2</td><td></td></tr>
<tr><td><code>terrain</code></td><td>3</td><td></td></tr>
<tr><td><code>hybrid</code></td><td>4</td><td></td></tr>
</table>
         */
        public static final int mapType=0x7f010000;
        public static final int headerTable=0x7f01000e;
        public static final int bodyTable=0x7f01000f;
    }
    public static final class id {
        public static final int action_fragment=0x7f060007;
        public static final int action_fragment_holder=0x7f060009;
        public static final int actionFragmentIcon=0x7f060005;
        public static final int actionFragmentTitle=0x7f060006;
        public static final int addButton=0x7f06000d;
        public static final int bottomtext=0x7f060018;
        public static final int bpcText=0x7f060038;
        public static final int bytes_per_cycle=0x7f060037;
        public static final int cancelButton=0x7f060049;
        public static final int channel_row_description=0x7f060021;
        public static final int channel_row_name=0x7f060020;
        public static final int channel_row_publish=0x7f060022;
        public static final int channel_row_selected=0x7f06001f;
        public static final int channels=0x7f060055;
        public static final int configButtonInDetailFragment=0x7f060025;
        public static final int config_plugin_panel=0x7f060029;
        public static final int connectButton=0x7f060039;
        public static final int connections=0x7f060054;
        public static final int connectionsList=0x7f06000f;
        public static final int connectionTypeText=0x7f06003f;
        public static final int cycle_duration=0x7f060035;
        public static final int datamonitor_icon=0x7f060019;
        public static final int detail_fragment=0x7f060026;
        public static final int detail_fragment_holder=0x7f06000a;
        public static final int detailFragmentIcon=0x7f060023;
        public static final int detailFragmentTitle=0x7f060024;
        public static final int deviceAlarmListFrame=0x7f06002b;
        public static final int deviceAlarmListView=0x7f06002c;
        public static final int device_config_container=0x7f060027;
        public static final int device_description=0x7f06002e;
        public static final int device_detail_container=0x7f06002a;
        public static final int device_goto_button=0x7f060030;
        public static final int device_list=0x7f060032;
        public static final int devices_list=0x7f060053;
        public static final int dataservices_dialog_channel_bodytable=0x7f06001e;
        public static final int dataservices_dialog_channel_field_address=0x7f06001c;
        public static final int dataservices_dialog_channel_field_server=0x7f06001a;
        public static final int dataservices_dialog_channel_headertable=0x7f06001d;
        public static final int dataservices_dialog_channel_title_address=0x7f06001b;
        public static final int dataservices_preconfig_spinner=0x7f060040;
        public static final int durationText=0x7f060036;
        public static final int editCheckbox=0x7f060045;
        public static final int fileNameText=0x7f060033;
        public static final int filepicker_directory=0x7f06003a;
        public static final int filepicker_filesystem=0x7f06003b;
        public static final int filepicker_selectedfiles=0x7f06003c;
        public static final int hybrid=0x7f060004;
        public static final int icon=0x7f060016;
        public static final int ipAddressText=0x7f060043;
        public static final int locationString=0x7f06002f;
        public static final int mainlayout=0x7f060008;
        public static final int mapFragment=0x7f06000b;
        public static final int map_button_goto_me=0x7f06000c;
        public static final int maps_switch=0x7f06004a;
        public static final int menu_settings=0x7f060056;
        public static final int modeSpinner=0x7f06004e;
        public static final int noConnectionsText=0x7f060010;
        public static final int none=0x7f060000;
        public static final int normal=0x7f060001;
        public static final int passwordEditText=0x7f060052;
        public static final int passwordText=0x7f060047;
        public static final int plugin_panel=0x7f06002d;
        public static final int portNumberText=0x7f060044;
        public static final int quit=0x7f060057;
        public static final int removeButton=0x7f06000e;
        public static final int row_servername=0x7f060041;
        public static final int rx_comms_activity=0x7f060013;
        public static final int satellite=0x7f060002;
        public static final int scrollView=0x7f060028;
        public static final int selectedfile_checkbox=0x7f06003d;
        public static final int selectedfile_goto=0x7f06003e;
        public static final int serverNameText=0x7f060042;
        public static final int serverSpinner=0x7f06004c;
        public static final int showPasswdCheckbox=0x7f060048;
        public static final int space=0x7f060014;
        public static final int statusInList=0x7f060031;
        public static final int swipeClearHint=0x7f060011;
        public static final int terrain=0x7f060003;
        public static final int textView=0x7f06004b;
        public static final int textView1=0x7f06004f;
        public static final int textView2=0x7f060051;
        public static final int textView3=0x7f06004d;
        public static final int throttleCheckBox=0x7f060034;
        public static final int toptext=0x7f060017;
        public static final int tr_state=0x7f060015;
        public static final int tx_comms_activity=0x7f060012;
        public static final int userNameEditText=0x7f060050;
        public static final int usernameText=0x7f060046;
        public static final int view_wrapper=0x7f060058;
    }
    public static final class layout {
        public static final int action_fragment=0x7f030000;
        public static final int activity_raptor=0x7f030001;
        public static final int bt_device_name=0x7f030002;
        public static final int channel_list=0x7f030003;
        public static final int clear_alarms_hint=0x7f030004;
        public static final int comms_activity=0x7f030005;
        public static final int connection_list=0x7f030006;
        public static final int connection_row=0x7f030007;
        public static final int datamonitor_row=0x7f030008;
        public static final int dataservices_channel_selector=0x7f030009;
        public static final int dataservices_channel_selector_row=0x7f03000a;
        public static final int dataservices_server_row=0x7f03000b;
        public static final int dataservices_server_spinner_current=0x7f03000c;
        public static final int detail_fragment=0x7f03000d;
        public static final int device_config=0x7f03000e;
        public static final int device_detail=0x7f03000f;
        public static final int device_row=0x7f030010;
        public static final int devices_list=0x7f030011;
        public static final int dummy_device_detail=0x7f030012;
        public static final int file_connection=0x7f030013;
        public static final int file_picker=0x7f030014;
        public static final int filepicker_group_row=0x7f030015;
        public static final int filepicker_pickerelement=0x7f030016;
        public static final int filepicker_selectedfiles_row=0x7f030017;
        public static final int new_connection_row=0x7f030018;
        public static final int new_dataservices_connection=0x7f030019;
        public static final int offline_maps_switch=0x7f03001a;
        public static final int tcpip_client_connection=0x7f03001b;
        public static final int udp_connection=0x7f03001c;
        public static final int unitrac_connection=0x7f03001d;
    }
    public static final class drawable {
        public static final int antenna=0x7f020000;
        public static final int battery=0x7f020001;
        public static final int bluetooth=0x7f020002;
        public static final int border_background=0x7f020003;
        public static final int comms=0x7f02001e;
        public static final int comm_status_indicator_rx=0x7f020004;
        public static final int comm_status_indicator_tx=0x7f020005;
        public static final int common_signin_btn_icon_dark=0x7f020006;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020007;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020008;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020009;
        public static final int common_signin_btn_icon_disabled_light=0x7f02000a;
        public static final int common_signin_btn_icon_focus_dark=0x7f02000b;
        public static final int common_signin_btn_icon_focus_light=0x7f02000c;
        public static final int common_signin_btn_icon_light=0x7f02000d;
        public static final int common_signin_btn_icon_normal_dark=0x7f02000e;
        public static final int common_signin_btn_icon_normal_light=0x7f02000f;
        public static final int common_signin_btn_icon_pressed_dark=0x7f020010;
        public static final int common_signin_btn_icon_pressed_light=0x7f020011;
        public static final int common_signin_btn_text_dark=0x7f020012;
        public static final int common_signin_btn_text_disabled_dark=0x7f020013;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f020014;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f020015;
        public static final int common_signin_btn_text_disabled_light=0x7f020016;
        public static final int common_signin_btn_text_focus_dark=0x7f020017;
        public static final int common_signin_btn_text_focus_light=0x7f020018;
        public static final int common_signin_btn_text_light=0x7f020019;
        public static final int common_signin_btn_text_normal_dark=0x7f02001a;
        public static final int common_signin_btn_text_normal_light=0x7f02001b;
        public static final int common_signin_btn_text_pressed_dark=0x7f02001c;
        public static final int common_signin_btn_text_pressed_light=0x7f02001d;
        public static final int data_services=0x7f02001f;
        public static final int default_icon=0x7f020020;
        public static final int ethernetclient=0x7f020021;
        public static final int fileconnection=0x7f020025;
        public static final int file_picker_back=0x7f020022;
        public static final int file_picker_file=0x7f020023;
        public static final int file_picker_folder=0x7f020024;
        public static final int from_active=0x7f020026;
        public static final int from_passive=0x7f020027;
        public static final int ic_action_search=0x7f020028;
        public static final int ic_launcher=0x7f020029;
        public static final int ic_menu_back=0x7f02002a;
        public static final int ic_menu_channels=0x7f02002b;
        public static final int ic_menu_close_clear_cancel=0x7f02002c;
        public static final int ic_menu_compass=0x7f02002d;
        public static final int ic_menu_help=0x7f02002e;
        public static final int ic_menu_mylocation=0x7f02002f;
        public static final int ic_menu_preferences=0x7f020030;
        public static final int ic_menu_refresh=0x7f020031;
        public static final int ic_notification=0x7f020032;
        public static final int power=0x7f020033;
        public static final int swipe_clear_hint=0x7f020034;
        public static final int tablelayout_boarder=0x7f020035;
        public static final int tcpipserver=0x7f020036;
        public static final int to_active=0x7f020037;
        public static final int to_passive=0x7f020038;
        public static final int tr_state=0x7f020039;
        public static final int track_point_group=0x7f02003a;
        public static final int udpconnection=0x7f02003b;
        public static final int white_pedistal=0x7f02003c;
    }
    public static final class string {
        public static final int add=0x7f07001e;
        public static final int app_name=0x7f070015;
        public static final int app_version=0x7f070069;
        public static final int app_version_title=0x7f070068;
        public static final int auth_client_needs_enabling_title=0x7f070010;
        public static final int auth_client_needs_installation_title=0x7f070011;
        public static final int auth_client_needs_update_title=0x7f070012;
        public static final int auth_client_play_services_err_notification_msg=0x7f070013;
        public static final int auth_client_requested_by_msg=0x7f070014;
        public static final int auth_client_using_bad_version_title=0x7f07000f;
        public static final int broadcast_plugin_discovery=0x7f070025;
        public static final int cancel=0x7f07001a;
        public static final int channels=0x7f070034;
        public static final int close=0x7f070022;
        public static final int common_google_play_services_enable_button=0x7f070006;
        public static final int common_google_play_services_enable_text=0x7f070005;
        public static final int common_google_play_services_enable_title=0x7f070004;
        public static final int common_google_play_services_install_button=0x7f070003;
        public static final int common_google_play_services_install_text_phone=0x7f070001;
        public static final int common_google_play_services_install_text_tablet=0x7f070002;
        public static final int common_google_play_services_install_title=0x7f070000;
        public static final int common_google_play_services_unknown_issue=0x7f070009;
        public static final int common_google_play_services_unsupported_text=0x7f07000b;
        public static final int common_google_play_services_unsupported_title=0x7f07000a;
        public static final int common_google_play_services_update_button=0x7f07000c;
        public static final int common_google_play_services_update_text=0x7f070008;
        public static final int common_google_play_services_update_title=0x7f070007;
        public static final int common_signin_button_text=0x7f07000d;
        public static final int common_signin_button_text_long=0x7f07000e;
        public static final int connect=0x7f07001c;
        public static final int connection_error=0x7f070020;
        public static final int connections_noconnection=0x7f070036;
        public static final int dataservices_add_server=0x7f070048;
        public static final int dataservices_channel=0x7f070045;
        public static final int dataservices_default_addr=0x7f070049;
        public static final int dataservices_default_port=0x7f07004a;
        public static final int dataservices_dialog_badaddress_message=0x7f07004f;
        public static final int dataservices_dialog_badaddress_title=0x7f07004e;
        public static final int dataservices_dialog_channels_title=0x7f070050;
        public static final int dataservices_dialog_error_title=0x7f07004d;
        public static final int dataservices_dialog_noname_message=0x7f07004c;
        public static final int dataservices_dialog_noname_title=0x7f07004b;
        public static final int dataservices_show_password=0x7f070046;
        public static final int dataservices_use_server=0x7f070047;
        public static final int device_config_no_config=0x7f070053;
        public static final int device_config_title=0x7f070054;
        public static final int device_detail_description=0x7f070051;
        public static final int device_detail_goto_device=0x7f070052;
        public static final int devices_list=0x7f070032;
        public static final int disconnect=0x7f07001b;
        public static final int edit=0x7f070021;
        public static final int error=0x7f07001f;
        public static final int fileconnection_bytespercycle=0x7f070039;
        public static final int fileconnection_bytespercycle_value=0x7f07003a;
        public static final int fileconnection_cycleduration=0x7f07003b;
        public static final int fileconnection_cycleduration_value=0x7f07003c;
        public static final int fileconnection_dialog_title=0x7f07003d;
        public static final int fileconnection_enter_filename=0x7f070037;
        public static final int fileconnection_throttle=0x7f070038;
        public static final int filepicker_dialog_title=0x7f070056;
        public static final int filepicker_file_invalid=0x7f070023;
        public static final int filepicker_file_select=0x7f070024;
        public static final int filepicker_recentfiles_title=0x7f070058;
        public static final int filepicker_selectedfiles_title=0x7f070057;
        public static final int item_offline_maps=0x7f070055;
        public static final int menu_settings=0x7f070016;
        public static final int msg_connectivity_required=0x7f070067;
        public static final int mylocation_dialog_disabled_message=0x7f07005c;
        public static final int mylocation_dialog_disabled_title=0x7f07005b;
        public static final int no_channels=0x7f070035;
        public static final int non_empty_unit_id=0x7f07002f;
        public static final int ok=0x7f070018;
        public static final int permission_access_plugin=0x7f070027;
        public static final int permission_access_service=0x7f070028;
        public static final int permission_description_access_plugin=0x7f07002e;
        public static final int permission_description_access_service=0x7f07002d;
        public static final int permission_description_plugin_discovery=0x7f07002c;
        public static final int permission_label_access_plugin=0x7f07002b;
        public static final int permission_label_access_service=0x7f07002a;
        public static final int permission_label_plugin_discovery=0x7f070029;
        public static final int permission_plugin_discovery=0x7f070026;
        public static final int pref_offline_map_files=0x7f07005a;
        public static final int preferences_change_mapfiles_title=0x7f070064;
        public static final int preferences_ip_addresses_default_summary=0x7f070066;
        public static final int preferences_ip_addresses_title=0x7f070065;
        public static final int preferences_live_map_type_title=0x7f070062;
        public static final int preferences_my_location_summary=0x7f070061;
        public static final int preferences_my_location_title=0x7f070060;
        public static final int preferences_use_offline_maps_title=0x7f070063;
        public static final int preferences_vpn_title=0x7f07005f;
        public static final int remove=0x7f07001d;
        public static final int selectedfile_goto=0x7f070059;
        public static final int settings=0x7f070033;
        public static final int shutdown_dialog_message=0x7f07005e;
        public static final int shutdown_dialog_title=0x7f07005d;
        public static final int textfield_ipaddr=0x7f07003f;
        public static final int textfield_name=0x7f070044;
        public static final int textfield_passwd=0x7f070042;
        public static final int textfield_port=0x7f070040;
        public static final int textfield_server=0x7f070043;
        public static final int textfield_user=0x7f070041;
        public static final int title_activity_raptor=0x7f070017;
        public static final int udpconnection_listen_port=0x7f07003e;
        public static final int unit_id_in_use=0x7f070031;
        public static final int unit_id_length=0x7f070030;
        public static final int yes=0x7f070019;
    }
    public static final class style {
        public static final int AppTheme=0x7f0a0000;
        public static final int dataservices_channel_selector_table=0x7f0a0001;
    }
    public static final class styleable {
        /** Attributes that can be used with a MapFragment.
        <p>Includes the following attributes:</p>
        <table>
        <colgroup align="left" />
        <colgroup align="left" />
        <tr><th>Attribute</th><th>Description</th></tr>
        <tr><td><code>{@link #MapAttrs_cameraBearing gov.welvovel:cameraBearing}</code></td><td> Camera bearing </td></tr>
        <tr><td><code>{@link #MapAttrs_cameraTargetLat gov.welvovel:cameraTargetLat}</code></td><td> Camera target latitude. </td></tr>
        <tr><td><code>{@link #MapAttrs_cameraTargetLng gov.welvovel:cameraTargetLng}</code></td><td> Camera target longitude. </td></tr>
        <tr><td><code>{@link #MapAttrs_cameraTilt gov.welvovel:cameraTilt}</code></td><td> Camera tilt. </td></tr>
        <tr><td><code>{@link #MapAttrs_cameraZoom gov.welvovel:cameraZoom}</code></td><td> Camera zoom. </td></tr>
        <tr><td><code>{@link #MapAttrs_mapType gov.welvovel:mapType}</code></td><td> Defines the type of map tiles to show, such as none, normal or hybrid. </td></tr>
        <tr><td><code>{@link #MapAttrs_uiCompass gov.welvovel:uiCompass}</code></td><td> Enables the compass. </td></tr>
        <tr><td><code>{@link #MapAttrs_uiRotateGestures gov.welvovel:uiRotateGestures}</code></td><td> Enables the rotate gesture. </td></tr>
        <tr><td><code>{@link #MapAttrs_uiScrollGestures gov.welvovel:uiScrollGestures}</code></td><td> Enables the scroll gesture. </td></tr>
        <tr><td><code>{@link #MapAttrs_uiTiltGestures gov.welvovel:uiTiltGestures}</code></td><td> Enables the tilt gesture. </td></tr>
        <tr><td><code>{@link #MapAttrs_uiZoomControls gov.welvovel:uiZoomControls}</code></td><td> Enables the zoom controls. </td></tr>
        <tr><td><code>{@link #MapAttrs_uiZoomGestures gov.welvovel:uiZoomGestures}</code></td><td> Enables the zoom gestures. </td></tr>
        <tr><td><code>{@link #MapAttrs_useViewLifecycle gov.welvovel:useViewLifecycle}</code></td><td> Defines map behavior when attached to the view lifecycle of a fragment. </td></tr>
        <tr><td><code>{@link #MapAttrs_zOrderOnTop gov.welvovel:zOrderOnTop}</code></td><td> Whether the map should be rendered on top of your window or whether it </td></tr>
        </table>
        @see #MapAttrs_cameraBearing
        @see #MapAttrs_cameraTargetLat
        @see #MapAttrs_cameraTargetLng
        @see #MapAttrs_cameraTilt
        @see #MapAttrs_cameraZoom
        @see #MapAttrs_mapType
        @see #MapAttrs_uiCompass
        @see #MapAttrs_uiRotateGestures
        @see #MapAttrs_uiScrollGestures
        @see #MapAttrs_uiTiltGestures
        @see #MapAttrs_uiZoomControls
        @see #MapAttrs_uiZoomGestures
        @see #MapAttrs_useViewLifecycle
        @see #MapAttrs_zOrderOnTop
         */
        public static final int[] MapAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d
        };
        /**
          <p>This symbol is the offset where the {@link gov.welvovel.R.attr#cameraBearing}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a floating point value, such as "<code>1.2</code>".

          <p>This may also be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
          containing a value of this type.
          
<p>Must be a floating point value, such as "<code>1.2</code>".</p>
         @attr name gov.welvovel:cameraBearing
        */
        public static final int MapAttrs_cameraBearing = 1;
        /**
          <p>This symbol is the offset where the {@link gov.welvovel.R.attr#cameraTargetLat}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a floating point value, such as "<code>1.2</code>".

          <p>This may also be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
          containing a value of this type.
          
<p>Must be a floating point value, such as "<code>1.2</code>".</p>
         @attr name gov.welvovel:cameraTargetLat
        */
        public static final int MapAttrs_cameraTargetLat = 2;
        /**
          <p>This symbol is the offset where the {@link gov.welvovel.R.attr#cameraTargetLng}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a floating point value, such as "<code>1.2</code>".

          <p>This may also be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
          containing a value of this type.
          
<p>Must be a floating point value, such as "<code>1.2</code>".</p>
         @attr name gov.welvovel:cameraTargetLng
        */
        public static final int MapAttrs_cameraTargetLng = 3;
        /**
          <p>This symbol is the offset where the {@link gov.welvovel.R.attr#cameraTilt}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a floating point value, such as "<code>1.2</code>".

          <p>This may also be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
          containing a value of this type.
          
<p>Must be a floating point value, such as "<code>1.2</code>".</p>
         @attr name gov.welvovel:cameraTilt
        */
        public static final int MapAttrs_cameraTilt = 4;
        /**
          <p>This symbol is the offset where the {@link gov.welvovel.R.attr#cameraZoom}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a floating point value, such as "<code>1.2</code>".

          <p>This may also be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
          containing a value of this type.
          
<p>Must be a floating point value, such as "<code>1.2</code>".</p>
         @attr name gov.welvovel:cameraZoom
        */
        public static final int MapAttrs_cameraZoom = 5;
        /**
          <p>This symbol is the offset where the {@link gov.welvovel.R.attr#uiCompass}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a boolean value, such as "<code>true</code>" or
          "<code>false</code>".

          <p>This may also be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
          containing a value of this type.
          
<p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".</p>
         @attr name gov.welvovel:uiCompass
        */
        public static final int MapAttrs_uiCompass = 6;
        /**
          <p>This symbol is the offset where the {@link gov.welvovel.R.attr#uiRotateGestures}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a boolean value, such as "<code>true</code>" or
          "<code>false</code>".

          <p>This may also be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
          containing a value of this type.
          
<p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".</p>
         @attr name gov.welvovel:uiRotateGestures
        */
        public static final int MapAttrs_uiRotateGestures = 7;
        /**
          <p>This symbol is the offset where the {@link gov.welvovel.R.attr#uiScrollGestures}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a boolean value, such as "<code>true</code>" or
          "<code>false</code>".

          <p>This may also be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
          containing a value of this type.
          
<p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".</p>
         @attr name gov.welvovel:uiScrollGestures
        */
        public static final int MapAttrs_uiScrollGestures = 8;
        /**
          <p>This symbol is the offset where the {@link gov.welvovel.R.attr#uiTiltGestures}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a boolean value, such as "<code>true</code>" or
          "<code>false</code>".

          <p>This may also be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
          containing a value of this type.
          
<p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".</p>
         @attr name gov.welvovel:uiTiltGestures
        */
        public static final int MapAttrs_uiTiltGestures = 9;
        /**
          <p>This symbol is the offset where the {@link gov.welvovel.R.attr#uiZoomControls}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a boolean value, such as "<code>true</code>" or
          "<code>false</code>".

          <p>This may also be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
          containing a value of this type.
          
<p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".</p>
         @attr name gov.welvovel:uiZoomControls
        */
        public static final int MapAttrs_uiZoomControls = 10;
        /**
          <p>This symbol is the offset where the {@link gov.welvovel.R.attr#uiZoomGestures}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a boolean value, such as "<code>true</code>" or
          "<code>false</code>".

          <p>This may also be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
          containing a value of this type.
          
<p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".</p>
         @attr name gov.welvovel:uiZoomGestures
        */
        public static final int MapAttrs_uiZoomGestures = 11;
        /**
          <p>This symbol is the offset where the {@link gov.welvovel.R.attr#useViewLifecycle}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a boolean value, such as "<code>true</code>" or
          "<code>false</code>".

          <p>This may also be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
          containing a value of this type.
          
<p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".</p>
         @attr name gov.welvovel:useViewLifecycle
        */
        public static final int MapAttrs_useViewLifecycle = 12;
        /**
          <p>This symbol is the offset where the {@link gov.welvovel.R.attr#zOrderOnTop}
          attribute's value can be found in the {@link #MapAttrs} array.

          Whether the map should be rendered on top of your window or whether it
          should make a "hole" in your window so that the map is only rendered on
          top of your app's normal UI.  The main use for this is if you want to have
          semi-transparent items overlaid on top of your map, such as a button the
          user can click.  If the map is opaque (zOrderOnTop is false) then the item
          overlaid on top will show up but the map will show solid black where the
          button is.  Using zOrderOnTop allows you to see the data on the map at the
          point of the overlaid button - just like it would show if the button wasn't
          there at all.


          <p>May be a boolean value, such as "<code>true</code>" or
          "<code>false</code>".

          <p>This may also be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
          containing a value of this type.
          
<p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".</p>
         @attr name gov.welvovel:zOrderOnTop
        */
        public static final int MapAttrs_zOrderOnTop = 13;
        /**
          <p>This symbol is the offset where the {@link gov.welvovel.R.attr#mapType}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be an integer value, such as "<code>100</code>".

          <p>This may also be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
          containing a value of this type.
          
<p>Must be one of the following constant values.</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
<tr><td><code>none</code></td><td>0</td><td></td></tr>
<tr><td><code>normal</code></td><td>1</td><td></td></tr>
<tr><td><code>satellite</code></td><td>2</td><td></td></tr>
<tr><td><code>terrain</code></td><td>3</td><td></td></tr>
<tr><td><code>hybrid</code></td><td>4</td><td></td></tr>
</table>
         @attr name gov.welvovel:mapType
        */
        public static final int MapAttrs_mapType = 0;
        /**
          <p>This symbol is the offset where the {@link gov.welvovel.R.attr#headerTable}
          attribute's value can be found in the {@link #ScrollingTable} array.


          <p>This may be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
          containing a value of this type.
          
<p>This may be a reference to another resource, in the form
"<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>" or a theme
attribute in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".</p>
         @attr name gov.welvovel:headerTable
        */
        public static final int ScrollingTable_headerTable = 0;
        /**
          <p>This symbol is the offset where the {@link gov.welvovel.R.attr#bodyTable}
          attribute's value can be found in the {@link #ScrollingTable} array.


          <p>This may be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
          containing a value of this type.
          
<p>This may be a reference to another resource, in the form
"<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>" or a theme
attribute in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".</p>
         @attr name gov.welvovel:bodyTable
        */
        public static final int ScrollingTable_bodyTable = 1;
        public static final int[] ScrollingTable = {
            0x7f01000e, 0x7f01000f
        };
    }
    public static final class xml {
        public static final int settings=0x7f040000;
    }
    public static final class menu {
        public static final int activity_raptor=0x7f0b0000;
    }
    public static final class integer {
        public static final int app_notification_id=0x7f090000;
    }
    public static final class color {
        public static final int SelectedDetail=0x7f05000a;
        public static final int common_action_bar_splitter=0x7f050009;
        public static final int common_signin_btn_dark_text_default=0x7f050000;
        public static final int common_signin_btn_dark_text_disabled=0x7f050002;
        public static final int common_signin_btn_dark_text_focused=0x7f050003;
        public static final int common_signin_btn_dark_text_pressed=0x7f050001;
        public static final int common_signin_btn_default_background=0x7f050008;
        public static final int common_signin_btn_light_text_default=0x7f050004;
        public static final int common_signin_btn_light_text_disabled=0x7f050006;
        public static final int common_signin_btn_light_text_focused=0x7f050007;
        public static final int common_signin_btn_light_text_pressed=0x7f050005;
        public static final int common_signin_btn_text_dark=0x7f05000c;
        public static final int common_signin_btn_text_light=0x7f05000d;
        public static final int white=0x7f05000b;
    }
    public static final class array {
        public static final int preferences_live_map_type_entries=0x7f080000;
    }
}
