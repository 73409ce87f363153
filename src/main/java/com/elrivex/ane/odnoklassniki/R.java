package com.elrivex.ane.odnoklassniki;

public final class R {
    public static final class attr {
    }
    public static final class id {
        public static final int web_view=0x7f040000;
    }
    public static final class layout {
        public static final int ok_auth_activity=0x7f020000;
    }
    public static final class string {
        public static final int api_method_cant_be_empty=0x7f030003;
        public static final int app_name=0x7f030000;
        public static final int authorization_canceled=0x7f030007;
        public static final int cancel=0x7f030006;
        public static final int error_connect=0x7f03000b;
        public static final int error_failed_ssl_handshake=0x7f03000c;
        public static final int error_host_lookup=0x7f03000d;
        public static final int error_ssl_date_invalid=0x7f030010;
        public static final int error_ssl_expired=0x7f030011;
        public static final int error_ssl_id_mismatch=0x7f030012;
        public static final int error_ssl_not_yet_valid=0x7f030013;
        public static final int error_ssl_untrusted=0x7f030014;
        public static final int error_timeout=0x7f03000e;
        public static final int error_unknown=0x7f03000f;
        public static final int friend_uids_cant_be_empty=0x7f030004;
        public static final int invite_canceled=0x7f030009;
        public static final int no_application_data=0x7f030001;
        public static final int no_valid_token=0x7f030002;
        public static final int posting_canceled=0x7f030008;
        public static final int retry=0x7f030005;
        public static final int suggest_canceled=0x7f03000a;
    }
}
