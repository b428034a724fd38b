package com.melrovik.libads;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int ad_primary_color = 0x7f06001b;
        public static final int ad_stroke_color = 0x7f06001c;
        public static final int ad_textColor = 0x7f06001d;
        public static final int ad_text_btn_CTA = 0x7f06001e;
        public static final int colorRatingBarActivated = 0x7f060075;
        public static final int colorRatingBarNormal = 0x7f060076;
        public static final int colorbtn = 0x7f060084;

        private color() {
        }
    }

    public static final class dimen {
        public static final int dp_16 = 0x7f0703ea;
        public static final int dp_50 = 0x7f0703eb;
        public static final int dp_8 = 0x7f0703ec;
        public static final int size2 = 0x7f070608;
        public static final int size8 = 0x7f070609;
        public static final int sp_16 = 0x7f07060a;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ad_choice_bg = 0x7f080169;
        public static final int background_native_ads = 0x7f0801ee;
        public static final int bg_border_big_native_ads = 0x7f0801ef;
        public static final int bg_border_big_native_ads_1 = 0x7f0801f0;
        public static final int bg_btn_ads = 0x7f0801f2;
        public static final int bg_btn_ads_1 = 0x7f0801f3;
        public static final int bg_native = 0x7f080209;
        public static final int bg_view_item_home = 0x7f080217;
        public static final int mlb_share_ad_btn_shape = 0x7f0804db;

        private drawable() {
        }
    }

    public static final class font {
        public static final int bebas = 0x7f090000;

        private font() {
        }
    }

    public static final class id {
        public static final int adRatingBar = 0x7f0a004a;
        public static final int adTextLayout = 0x7f0a004b;
        public static final int adView = 0x7f0a004c;
        public static final int ad_advertiser = 0x7f0a004d;
        public static final int ad_app_icon = 0x7f0a004e;
        public static final int ad_attribution = 0x7f0a004f;
        public static final int ad_body = 0x7f0a0051;
        public static final int ad_call_to_action = 0x7f0a0052;
        public static final int ad_headline = 0x7f0a0056;
        public static final int ad_media = 0x7f0a005a;
        public static final int ad_options_view = 0x7f0a005b;
        public static final int ad_stars = 0x7f0a005f;
        public static final int body = 0x7f0a00d7;
        public static final int frame_ad_inflate = 0x7f0a01d9;
        public static final int linearLayout = 0x7f0a02a7;
        public static final int loadingView = 0x7f0a02b5;
        public static final int root = 0x7f0a0471;
        public static final int rootNativeAd = 0x7f0a0472;
        public static final int shimmer = 0x7f0a0497;
        public static final int shimmerView = 0x7f0a0498;
        public static final int shimmerViewGift = 0x7f0a0499;
        public static final int top = 0x7f0a0566;
        public static final int tvLoadingAds = 0x7f0a0579;
        public static final int tv_ad = 0x7f0a057b;

        private id() {
        }
    }

    public static final class layout {
        public static final int custom_native_ads_style_2 = 0x7f0d0057;
        public static final int custom_native_ads_style_2_shimmer = 0x7f0d0058;
        public static final int custom_native_ads_style_new = 0x7f0d0059;
        public static final int custom_native_ads_style_new_shimmer = 0x7f0d005a;
        public static final int dialog_loading_ads = 0x7f0d0070;
        public static final int max_big_native_layout_inflate = 0x7f0d00b8;
        public static final int max_native_banner_view = 0x7f0d00c5;
        public static final int max_native_banner_view_inflate = 0x7f0d00c6;
        public static final int max_native_large_view = 0x7f0d00c7;
        public static final int mlb_view_google_big_native_gift_home = 0x7f0d0102;
        public static final int mlb_view_gooogle_big_native_shimmer_gift_home = 0x7f0d0103;
        public static final int native_banner_view = 0x7f0d0131;
        public static final int native_banner_view_shimmer = 0x7f0d0132;
        public static final int native_large_view = 0x7f0d0133;
        public static final int native_large_view_home = 0x7f0d0134;
        public static final int native_large_view_home_1 = 0x7f0d0135;
        public static final int native_large_view_home_shimmer = 0x7f0d0136;
        public static final int native_large_view_language = 0x7f0d0137;
        public static final int native_large_view_language_shimmer = 0x7f0d0138;
        public static final int native_large_view_shimmer = 0x7f0d0139;

        private layout() {
        }
    }

    public static final class raw {
        public static final int loading = 0x7f120007;

        private raw() {
        }
    }

    public static final class string {
        public static final int adjust_token_key = 0x7f130023;
        public static final int applovin_sdk_key = 0x7f13006e;
        public static final int facebook_app_id = 0x7f130129;
        public static final int facebook_client_token = 0x7f13012a;
        public static final int is_running_please_wait = 0x7f130161;
        public static final int loading_ads = 0x7f130175;
        public static final int this_action_contains_ads = 0x7f1302a6;

        private string() {
        }
    }

    public static final class style {
        public static final int RatingBar = 0x7f140171;

        private style() {
        }
    }

}
