package com.landerio.app.login;

public final class R {
    public static final class id {
        public static final int activity_login=0x44040000;
        public static final int tb_bar=0x44040002;
        public static final int iv_logo=0x44040001;
        public static final int ll_phone=0x44040003;
        public static final int et_phone=0x44040004;
        public static final int iv_clear=0x44040005;
        public static final int ll_password=0x44040006;
        public static final int et_password=0x44040007;
        public static final int iv_visible=0x44040008;
        public static final int tv_forgetPassword=0x44040009;
        public static final int tv_login=0x4404000a;
        public static final int tv_wechatLogin=0x4404000b;
        public static final int tv_clause=0x4404000c;
        public static final int hl_layout=0x4404000d;
        public static final int et_verificationCode=0x4404000e;
        public static final int tv_sendCode=0x4404000f;
        public static final int tv_next=0x44040010;
        public static final int ll_next=0x44040012;
        public static final int tv_confirm=0x44040011;
        public static final int ll_signup=0x44040013;
        public static final int et_nickname=0x44040014;
        public static final int tv_signup=0x44040015;
    }
    public static final class layout {
        public static final int activity_login=0x44020000;
        public static final int activity_resetpassword=0x44020001;
        public static final int activity_signup=0x44020002;
        public static final int titlebar=0x44020003;
    }
    public static final class string {
        public static final int forgetpassword_btn_confirm=0x44030000;
        public static final int forgetpassword_btn_next=0x44030001;
        public static final int forgetpassword_btn_no_write=0x44030002;
        public static final int forgetpassword_btn_send=0x44030003;
        public static final int forgetpassword_btn_verificationcode_send_success=0x44030004;
        public static final int forgetpassword_et_password=0x44030005;
        public static final int forgetpassword_et_phone=0x44030006;
        public static final int forgetpassword_et_verificationcode=0x44030007;
        public static final int login_btn_assent=0x44030008;
        public static final int login_btn_clause=0x44030009;
        public static final int login_btn_clause_privacy=0x4403000a;
        public static final int login_btn_forget_password=0x4403000b;
        public static final int login_btn_login=0x4403000c;
        public static final int login_btn_no_write=0x4403000d;
        public static final int login_btn_wechat_login=0x4403000e;
        public static final int login_et_password=0x4403000f;
        public static final int login_et_phone=0x44030010;
        public static final int signup_btn_next=0x44030011;
        public static final int signup_btn_no_write=0x44030012;
        public static final int signup_btn_send=0x44030013;
        public static final int signup_btn_send_fail=0x44030014;
        public static final int signup_btn_signup=0x44030015;
        public static final int signup_btn_signup_fail=0x44030016;
        public static final int signup_btn_signup_resetpassword=0x44030017;
        public static final int signup_btn_signup_success=0x44030018;
        public static final int signup_btn_verificationcode_send_success=0x44030019;
        public static final int signup_et_nickname=0x4403001a;
        public static final int signup_et_password=0x4403001b;
        public static final int signup_et_phone=0x4403001c;
        public static final int signup_et_verificationcode=0x4403001d;
    }
    public static final class styleable {
        public static final int[] MDRootLayout = {
            0x7f0100c8
        };
        public static final int MDRootLayout_md_reduce_padding_no_title_no_buttons = 0;
        public static final int[] MaterialProgressBar = {
            0x01010121, 0x7f0100c9, 0x7f0100ca, 0x7f0100cb,
            0x7f0100cc, 0x7f0100cd
        };
        public static final int MaterialProgressBar_android_tint = 0;
        public static final int MaterialProgressBar_mpb_progressStyle = 1;
        public static final int MaterialProgressBar_mpb_setBothDrawables = 2;
        public static final int MaterialProgressBar_mpb_useIntrinsicPadding = 3;
        public static final int MaterialProgressBar_mpb_showTrack = 4;
        public static final int MaterialProgressBar_mpb_tintMode = 5;
        public static final int[] RecyclerView = {
            0x010100c4, 0x010100f1, 0x7f0100d8, 0x7f0100d9,
            0x7f0100da, 0x7f0100db
        };
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_stackFromEnd = 5;
        public static final int[] Title_bar = {
            0x7f0100f4, 0x7f0100f5, 0x7f0100f6, 0x7f0100f7,
            0x7f0100f8, 0x7f0100f9, 0x7f0100fa, 0x7f0100fb,
            0x7f0100fc, 0x7f0100fd, 0x7f0100fe
        };
        public static final int Title_bar_titleText = 0;
        public static final int Title_bar_titleSize = 1;
        public static final int Title_bar_titleColor = 2;
        public static final int Title_bar_rightText = 3;
        public static final int Title_bar_rightSize = 4;
        public static final int Title_bar_rightColor = 5;
        public static final int Title_bar_rightBackground = 6;
        public static final int Title_bar_leftText = 7;
        public static final int Title_bar_leftSize = 8;
        public static final int Title_bar_leftColor = 9;
        public static final int Title_bar_leftBackground = 10;
    }
}
