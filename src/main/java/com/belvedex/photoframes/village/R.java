package com.belvedex.photoframes.village;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int ffanim = 2130771996;

        private anim() {
        }
    }

    public static final class array {
        public static int mydreamfonts = 2130903041;

        private array() {
        }
    }

    public static final class color {
        public static int black = 2131099681;
        public static int dream_colorTranparent = 2131099752;
        public static int dream_colorTranparent60 = 2131099753;
        public static int dream_red = 2131099754;
        public static int dream_transparent = 2131099755;
        public static int dreamcolor = 2131099756;
        public static int green = 2131099769;
        public static int pink = 2131099861;
        public static int white = 2131099887;

        private color() {
        }
    }

    public static final class drawable {
        public static int back_icon = 2131230809;
        public static int blowout_n = 2131230810;
        public static int blowoutearlybird = 2131230811;
        public static int bolditalic = 2131230812;
        public static int bran_blowout = 2131230813;
        public static int bran_contrast = 2131230814;
        public static int branprocess = 2131230815;
        public static int btn_menu_main = 2131230820;
        public static int burnedge = 2131230825;
        public static int center1 = 2131230826;
        public static int colorpicker = 2131230827;
        public static int colorshifttoast = 2131230828;
        public static int crop_close = 2131230848;
        public static int curves_toast = 2131230852;
        public static int curvesearlybird = 2131230853;
        public static int curvessutro = 2131230854;
        public static int delete = 2131230855;
        public static int dream_blackboard = 2131230862;
        public static int dreamamaro = 2131230863;
        public static int dreamearlybird = 2131230864;
        public static int dreamearlybird_overlay_map = 2131230865;
        public static int dreamhefegradientmap = 2131230866;
        public static int dropdown = 2131230867;
        public static int edge_burnsutro = 2131230868;
        public static int eight = 2131230869;
        public static int eighteen = 2131230870;
        public static int eleven = 2131230871;
        public static int fb = 2131230872;
        public static int fifteen = 2131230873;
        public static int filter1 = 2131230874;
        public static int five = 2131230875;
        public static int flip = 2131230876;
        public static int four = 2131230877;
        public static int fourteen = 2131230878;
        public static int frame = 2131230879;
        public static int home = 2131230882;
        public static int hudson_bg = 2131230883;
        public static int icon = 2131230897;
        public static int insta = 2131230898;
        public static int italic = 2131230899;
        public static int left1 = 2131230900;
        public static int light_hefesoft = 2131230901;
        public static int lightsoft = 2131230902;
        public static int loading = 2131230903;
        public static int lookup_amatorka = 2131230904;
        public static int luma_brannan = 2131230905;
        public static int map_rise = 2131230906;
        public static int map_valencia_gradient_ = 2131230907;
        public static int map_vignette = 2131230908;
        public static int maphefe = 2131230909;
        public static int maphudson = 2131230910;
        public static int mapinkwell = 2131230911;
        public static int mapkelvin = 2131230912;
        public static int maplomo = 2131230913;
        public static int mapnashville = 2131230914;
        public static int mapoverlay = 2131230915;
        public static int mapsierra = 2131230916;
        public static int mapvalencia = 2131230917;
        public static int metal_sutro = 2131230928;
        public static int metal_toast = 2131230929;
        public static int metalhefe = 2131230930;
        public static int more = 2131230931;
        public static int nine = 2131230943;
        public static int nineteen = 2131230944;
        public static int nmap = 2131230945;
        public static int none = 2131230946;
        public static int original1 = 2131230959;
        public static int overlay_map_warm_toast = 2131230960;
        public static int photo = 2131230961;
        public static int rating = 2131230962;
        public static int right1 = 2131230963;
        public static int round_bg = 2131230964;
        public static int rounded_bg_title = 2131230965;
        public static int rounded_corner_button = 2131230966;
        public static int save = 2131230967;
        public static int screen_brannan = 2131230968;
        public static int selector_row = 2131230969;
        public static int seven = 2131230970;
        public static int seventeen = 2131230971;
        public static int share = 2131230972;
        public static int share_btn = 2131230973;
        public static int sierravignette = 2131230974;
        public static int six = 2131230975;
        public static int sixteen = 2131230976;
        public static int soft_light_toast = 2131230977;
        public static int start = 2131230978;
        public static int ten = 2131230979;
        public static int text = 2131230982;
        public static int text1 = 2131230983;
        public static int thirteen = 2131230984;
        public static int three = 2131230985;
        public static int twelve = 2131230988;
        public static int twenty = 2131230989;
        public static int twenty1 = 2131230990;
        public static int twenty2 = 2131230991;
        public static int twenty3 = 2131230992;
        public static int twenty4 = 2131230993;
        public static int twenty5 = 2131230994;
        public static int twenty6 = 2131230995;
        public static int twenty7 = 2131230996;
        public static int twitter = 2131230997;
        public static int two = 2131230998;
        public static int village1 = 2131230999;
        public static int village10 = 2131231000;
        public static int village11 = 2131231001;
        public static int village12 = 2131231002;
        public static int village13 = 2131231003;
        public static int village14 = 2131231004;
        public static int village15 = 2131231005;
        public static int village16 = 2131231006;
        public static int village17 = 2131231007;
        public static int village18 = 2131231008;
        public static int village19 = 2131231009;
        public static int village2 = 2131231010;
        public static int village20 = 2131231011;
        public static int village21 = 2131231012;
        public static int village22 = 2131231013;
        public static int village23 = 2131231014;
        public static int village24 = 2131231015;
        public static int village25 = 2131231016;
        public static int village26 = 2131231017;
        public static int village27 = 2131231018;
        public static int village28 = 2131231019;
        public static int village29 = 2131231020;
        public static int village3 = 2131231021;
        public static int village30 = 2131231022;
        public static int village31 = 2131231023;
        public static int village32 = 2131231024;
        public static int village33 = 2131231025;
        public static int village34 = 2131231026;
        public static int village35 = 2131231027;
        public static int village36 = 2131231028;
        public static int village37 = 2131231029;
        public static int village38 = 2131231030;
        public static int village39 = 2131231031;
        public static int village4 = 2131231032;
        public static int village40 = 2131231033;
        public static int village41 = 2131231034;
        public static int village42 = 2131231035;
        public static int village43 = 2131231036;
        public static int village44 = 2131231037;
        public static int village45 = 2131231038;
        public static int village46 = 2131231039;
        public static int village47 = 2131231040;
        public static int village48 = 2131231041;
        public static int village49 = 2131231042;
        public static int village5 = 2131231043;
        public static int village50 = 2131231044;
        public static int village51 = 2131231045;
        public static int village52 = 2131231046;
        public static int village53 = 2131231047;
        public static int village54 = 2131231048;
        public static int village55 = 2131231049;
        public static int village56 = 2131231050;
        public static int village57 = 2131231051;
        public static int village58 = 2131231052;
        public static int village59 = 2131231053;
        public static int village6 = 2131231054;
        public static int village60 = 2131231055;
        public static int village61 = 2131231056;
        public static int village62 = 2131231057;
        public static int village63 = 2131231058;
        public static int village64 = 2131231059;
        public static int village65 = 2131231060;
        public static int village7 = 2131231061;
        public static int village8 = 2131231062;
        public static int village9 = 2131231063;
        public static int walden_map = 2131231064;
        public static int whatsapp = 2131231065;
        public static int xpro_map = 2131231066;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_like = 2131296328;
        public static int action_moreapp = 2131296334;
        public static int action_pp = 2131296335;
        public static int ad_attribution1 = 2131296339;
        public static int ad_attribution2 = 2131296340;
        public static int ad_attribution3 = 2131296341;
        public static int ad_attribution4 = 2131296342;
        public static int ad_attribution5 = 2131296343;
        public static int ad_attribution6 = 2131296344;
        public static int ad_attribution7 = 2131296345;
        public static int ad_attribution8 = 2131296346;
        public static int addtextdialogacenter = 2131296348;
        public static int addtextdialogalignleft = 2131296349;
        public static int addtextdialogaright = 2131296350;
        public static int addtextdialogbuttonchange = 2131296351;
        public static int addtextdialogimglayout = 2131296352;
        public static int addtextdialogimgtextcolor = 2131296353;
        public static int addtextdialoglinearBottom = 2131296354;
        public static int addtextdialoglinearCenter = 2131296355;
        public static int addtextdialogllcancelbutton = 2131296356;
        public static int addtextdialogllokbutton = 2131296357;
        public static int addtextdialogrel_moredev = 2131296358;
        public static int addtextdialogtatootext = 2131296359;
        public static int addtextdialogtextstypebold = 2131296360;
        public static int addtextdialogtextstypebolditalik = 2131296361;
        public static int addtextdialogtextstypeitalik = 2131296362;
        public static int addtextdialogtextstypenormal = 2131296363;
        public static int addtextspinneritemtxttype = 2131296364;
        public static int appimg1 = 2131296376;
        public static int appimg2 = 2131296377;
        public static int appimg3 = 2131296378;
        public static int appimg4 = 2131296379;
        public static int appimg5 = 2131296380;
        public static int appimg6 = 2131296381;
        public static int appimg7 = 2131296382;
        public static int appimg8 = 2131296383;
        public static int apptxt1 = 2131296384;
        public static int apptxt2 = 2131296385;
        public static int apptxt3 = 2131296386;
        public static int apptxt4 = 2131296387;
        public static int apptxt5 = 2131296388;
        public static int apptxt6 = 2131296389;
        public static int apptxt7 = 2131296390;
        public static int apptxt8 = 2131296391;
        public static int background = 2131296399;
        public static int close = 2131296445;
        public static int content_card1 = 2131296454;
        public static int content_card2 = 2131296455;
        public static int content_card3 = 2131296456;
        public static int content_card4 = 2131296457;
        public static int content_card5 = 2131296458;
        public static int content_card6 = 2131296459;
        public static int content_card7 = 2131296460;
        public static int content_card8 = 2131296461;
        public static int dream_home_adframe = 2131296509;
        public static int dream_no_inter_ok = 2131296510;
        public static int dream_no_inter_txt = 2131296511;
        public static int effect_image = 2131296518;
        public static int exitapp = 2131296526;
        public static int filter_RecyclerView = 2131296534;
        public static int fragment_moreappsprogressBar = 2131296544;
        public static int fragment_moreappsrecycleApps = 2131296545;
        public static int fragment_moreappstextNoInternet = 2131296546;
        public static int frameitemvieweffect_image = 2131296547;
        public static int frameitemviewmyBackground = 2131296548;
        public static int home_bot = 2131296569;
        public static int home_middle = 2131296570;
        public static int home_top = 2131296571;
        public static int homeappBar = 2131296572;
        public static int homeblank_view = 2131296573;
        public static int homepage_rating_img = 2131296574;
        public static int homepage_sahre_img = 2131296575;
        public static int homepager = 2131296576;
        public static int hometab_layout = 2131296577;
        public static int hometoolbar = 2131296578;
        public static int image_lay1 = 2131296588;
        public static int image_lay2 = 2131296589;
        public static int image_lay3 = 2131296590;
        public static int image_lay4 = 2131296591;
        public static int image_lay5 = 2131296592;
        public static int image_lay6 = 2131296593;
        public static int image_lay7 = 2131296594;
        public static int image_lay8 = 2131296595;
        public static int layout_close_dialog = 2131296613;
        public static int layout_main = 2131296614;
        public static int linearAdsBanner = 2131296622;
        public static int linearLandscape = 2131296623;
        public static int main_lay1 = 2131296626;
        public static int main_lay2 = 2131296627;
        public static int main_lay3 = 2131296628;
        public static int main_lay4 = 2131296629;
        public static int main_lay5 = 2131296630;
        public static int main_lay6 = 2131296631;
        public static int main_lay7 = 2131296632;
        public static int main_lay8 = 2131296633;
        public static int moreappsitemad_attribution = 2131296666;
        public static int moreappsitemcontent_card = 2131296667;
        public static int moreappsitemimage = 2131296668;
        public static int moreappsitemimage_lay = 2131296669;
        public static int moreappsitemlabel = 2131296670;
        public static int moreappsitemmain_lay = 2131296671;
        public static int moreappsitemtitle_lay = 2131296672;
        public static int nativead_advertiser = 2131296698;
        public static int nativead_attribution = 2131296699;
        public static int nativead_body = 2131296700;
        public static int nativead_call_to_action = 2131296701;
        public static int nativead_headline = 2131296702;
        public static int nativead_icon = 2131296703;
        public static int nativead_media = 2131296704;
        public static int nativead_price = 2131296705;
        public static int nativead_stars = 2131296706;
        public static int nativead_store = 2131296707;
        public static int nativead_view = 2131296708;
        public static int photoframeeditoraddphotorel = 2131296744;
        public static int photoframeeditorall_gallery = 2131296745;
        public static int photoframeeditorbtn_add_photo = 2131296746;
        public static int photoframeeditorbtn_filter = 2131296747;
        public static int photoframeeditorbtn_flip_image = 2131296748;
        public static int photoframeeditorbtn_frame = 2131296749;
        public static int photoframeeditorbtn_save = 2131296750;
        public static int photoframeeditorbtn_scrollview = 2131296751;
        public static int photoframeeditorbtn_text = 2131296752;
        public static int photoframeeditorfilterrel = 2131296753;
        public static int photoframeeditorfliprel = 2131296754;
        public static int photoframeeditorframeLayout = 2131296755;
        public static int photoframeeditorframe_RecyclerView = 2131296756;
        public static int photoframeeditorframerel = 2131296757;
        public static int photoframeeditormainImgview = 2131296758;
        public static int photoframeeditormainLayout = 2131296759;
        public static int photoframeeditorrelativeFrame = 2131296760;
        public static int photoframeeditorsaverel = 2131296761;
        public static int photoframeeditortextrel = 2131296762;
        public static int quitcustomdialogbtnNegative = 2131296768;
        public static int quitcustomdialogbtnPositive = 2131296769;
        public static int quitcustomdialogcvNegative = 2131296770;
        public static int quitcustomdialogcv_yes = 2131296771;
        public static int quitcustomdialoglayout_close_dialog = 2131296772;
        public static int quitcustomdialoglayout_main = 2131296773;
        public static int quitcustomdialoglinearAdsBanner = 2131296774;
        public static int quitcustomdialogtextDesc = 2131296775;
        public static int quitcustomdialogtextTitle = 2131296776;
        public static int rel_exit = 2131296783;
        public static int rel_moredev = 2131296785;
        public static int relbottom = 2131296786;
        public static int savedfragmentno_data = 2131296798;
        public static int savedfragmentrecycleImages = 2131296799;
        public static int savedimagepreviewimageBack = 2131296800;
        public static int savedimagepreviewimageDelete = 2131296801;
        public static int savedimagepreviewimageShare = 2131296802;
        public static int savedimagepreviewlinearAds = 2131296803;
        public static int savedimagepreviewprogressprogressBar = 2131296804;
        public static int savedimagepreviewprogresstouchImageView = 2131296805;
        public static int savedimagepreviewrelativeTop = 2131296806;
        public static int savedimagepreviewtext = 2131296807;
        public static int savedimagepreviewtv_title = 2131296808;
        public static int savedimagepreviewviewpager = 2131296809;
        public static int saveditemframe_layout_album_select = 2131296810;
        public static int saveditemimageView = 2131296811;
        public static int saveditemimgDelete = 2131296812;
        public static int saveditemimgShare = 2131296813;
        public static int saveditemrel = 2131296814;
        public static int seekbarbrightness = 2131296833;
        public static int shareimageAD_title = 2131296839;
        public static int shareimagead_main_lay = 2131296840;
        public static int shareimageblank_view = 2131296841;
        public static int shareimagebtnShareFace = 2131296842;
        public static int shareimagebtnShareInsta = 2131296843;
        public static int shareimagebtnShareMore = 2131296844;
        public static int shareimagebtnShareWhatsapp = 2131296845;
        public static int shareimagebtnTwitter = 2131296846;
        public static int shareimagehold_lay = 2131296847;
        public static int shareimageimageBack = 2131296848;
        public static int shareimageimageHome = 2131296849;
        public static int shareimageimage_layout = 2131296850;
        public static int shareimageinner_image_layout = 2131296851;
        public static int shareimagelinearAds = 2131296852;
        public static int shareimagelinearShare = 2131296853;
        public static int shareimagemore_title = 2131296854;
        public static int shareimagemore_title_lay = 2131296855;
        public static int shareimagemoreappsitemad_attribution = 2131296856;
        public static int shareimagemoreappsitemcontent_card = 2131296857;
        public static int shareimagemoreappsitemimage = 2131296858;
        public static int shareimagemoreappsitemimage_lay = 2131296859;
        public static int shareimagemoreappsitemlabel = 2131296860;
        public static int shareimagemoreappsitemmain_lay = 2131296861;
        public static int shareimagemoreappsitemmainrel = 2131296862;
        public static int shareimagemoreappsitemtitle_lay = 2131296863;
        public static int shareimagerecommend_title = 2131296864;
        public static int shareimagerecycler_view_recommend = 2131296865;
        public static int shareimagerelativeTop = 2131296866;
        public static int shareimagesaved_image = 2131296867;
        public static int shareimagescrollreal = 2131296868;
        public static int shareimagescrollview = 2131296869;
        public static int shareimagetitle_recommend_lay = 2131296870;
        public static int shareimagetv_title = 2131296871;
        public static int size = 2131296877;
        public static int splashloadingimageView1 = 2131296888;
        public static int splashloadingprogressBar2 = 2131296889;
        public static int splashloadingtextView2 = 2131296890;
        public static int splashloadingtextView3 = 2131296891;
        public static int textDesc = 2131296936;

        private id() {
        }
    }

    public static final class layout {
        public static int addtextdialog = 2131492895;
        public static int addtextspinneritem = 2131492896;
        public static int dream_no_inter_alert = 2131492925;
        public static int dreamystart_exit1 = 2131492926;
        public static int effectitemview = 2131492927;
        public static int fragment_moreapps = 2131492928;
        public static int frameitemview = 2131492929;
        public static int framesfragment = 2131492930;
        public static int home = 2131492932;
        public static int moreappsitem = 2131492947;
        public static int nativead = 2131492977;
        public static int photoframeeditor = 2131492993;
        public static int quitcustomdialog = 2131492995;
        public static int savedfragment = 2131492996;
        public static int savedimagepreview = 2131492997;
        public static int savedimagepreviewprogress = 2131492998;
        public static int saveditem = 2131492999;
        public static int shareimage = 2131493004;
        public static int shareimagemoreappsitem = 2131493005;
        public static int splashloading = 2131493006;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_main = 2131558401;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int close = 2131623936;
        public static int flip = 2131623937;
        public static int scale = 2131623938;
        public static int top_enable = 2131623939;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int dreamtone_cuver = 2131755008;

        private raw() {
        }
    }

    public static final class string {
        public static int My_Exit_link = 2131820544;
        public static int My_Free_link = 2131820545;
        public static int app_name = 2131820575;
        public static int dream_app_id = 2131820614;
        public static int facebook = 2131820619;
        public static int instagram = 2131820626;
        public static int more = 2131820648;
        public static int savedpic_name = 2131820717;
        public static int twitter = 2131820722;
        public static int whatsapp = 2131820724;

        private string() {
        }
    }

    public static final class style {
        public static int CustomProgressBarTheme = 2131886315;
        public static int CustomProgressBarTheme1 = 2131886316;
        public static int DreamDialogTheme = 2131886318;
        public static int Dream_AppTheme = 2131886319;
        public static int Dream_CropTheme = 2131886320;

        private style() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2132017154;
        public static int provider_paths = 2132017155;

        private xml() {
        }
    }
}
