/*
 * Runs a photo filter screen with a preview, a horizontal list of 18 preset filters plus an
 * "original" button, a vignette slider and three enhance sliders, and reports the chosen filter
 * index, enhance parameters and vignette alpha to the host through OnApplyListener. The host
 * supplies the bitmap, its rectangle and the starting ColorMatrixParams through Callbacks, and
 * onAttach picks up each optional host interface. onCreateView builds TitleBarHolder before
 * FooterHolder, and FooterHolder creates the filter adapter, the vignette controls and the enhance
 * SeekBarPanel. Enhance slider moves are posted to FilterHandler, which keeps only the newest
 * pending value of each kind, updates curColorMatrixParams and redraws the preview as the preset
 * matrix followed by the enhance matrix. Enhance settings are kept per filter index in
 * filterColorMatrixParamsMap, with -1 for the original; they are stored when the view is created
 * and when the green apply bar is confirmed on the enhance page.
 */
package com.fenleza.filter.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.fenleza.ads.loader.AdSourceProvider;
import com.fenleza.ads.loader.BannerAdLoader;
import com.fenleza.common.fragment.BaseBackToCloseFragment;
import com.fenleza.common.icons.BackArrowIcon;
import com.fenleza.common.icons.BrightnessIcon;
import com.fenleza.common.icons.CheckIcon;
import com.fenleza.common.icons.ColorWheelIcon2;
import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.common.icons.MarkerPinIcon;
import com.fenleza.common.icons.MinusIcon;
import com.fenleza.common.icons.PlusIcon;
import com.fenleza.common.icons.RotateIcon2;
import com.fenleza.common.icons.SparkleWandIcon;
import com.fenleza.common.icons.TargetIcon;
import com.fenleza.common.util.DebugLog;
import com.fenleza.common.util.ViewTransitions;
import com.fenleza.common.widget.GreenApplyTitleBar;
import com.fenleza.common.widget.ImgLabelBtnBar;
import com.fenleza.common.widget.IntSize;
import com.fenleza.common.widget.SeekBar1DirInt;
import com.fenleza.common.widget.SeekBar2DirInt;
import com.fenleza.filter.util.ColorFilterHelper;
import com.fenleza.filter.widget.ColorMatrixParams;
import com.fenleza.filter.widget.FilterButton;
import com.fenleza.filter.widget.FilterView;
import com.fenleza.wps.R;

/**
 * Extends the back-to-close base fragment; onBackPressed is overridden so that a back press while
 * a sub page is shown returns both bars to the main page instead of closing.
 */
public final class FilterFragment extends BaseBackToCloseFragment {

    //region <<Callback>>
    // ---- interfaces: callbacks ----
    /**
     * 媒体（图）的数据提供者要实现的接口</br>
     */
    public interface Callbacks {
        /**
         * @return 媒体（图）的句柄</br>
         */
        Bitmap getBitmap();

        /**
         * @return 媒体（图）的外矩</br>
         */
        Rect getBitmapRect();

        /**
         * @return 当前ColorMatrix参数</br>
         */
        ColorMatrixParams getColorParams();
    }//Callbacks
    // ^^^^ interfaces: callbacks ^^^^
    //endregion

    //region <<callback listeners>>
    /**
     * 完成了对图片（或照片）滤镜处理后调用的接口</br>
     */
    public interface OnApplyListener {
        // ---- interface to implement ----
        /**
         * 点击应用按钮时调用，传入滤镜索引、params 和 vignetteAlpha 值</br>
         */
        void onApply(int selectedIndex, ColorMatrixParams params, int vignetteAlpha);
    }//OnApplyListener
    // ^^^^ callback listeners ^^^^
    //endregion

    //region <<Properties>>
    private Context context = null;
    /**
     * Resources of the attached context. Set in onCreateView and used by both holders for strings,
     * dimensions and colours; null before that.
     */
    private Resources r = null;
    /**
     * The host seen as Callbacks, or null when the host does not implement it. onCreateView,
     * FooterHolder and the adapter call it without a null check, so the host has to implement it.
     */
    private Callbacks callbacks = null;
    /**
     * Optional receiver of the final result; the apply button checks it for null before calling.
     */
    private OnApplyListener applyListener = null;
    /**
     * Optional ad source; when it is null no banner is created.
     */
    private AdSourceProvider adSourceProvider = null;

    /**
     * Title and footer each sit in their own ViewFlipper, and every page switch moves the two
     * together.
     */
    private TitleBarHolder titleBarHolder = null;
    private FilterView filterView = null;
    private FooterHolder footerHolder = null;
    private RecyclerView filterList = null;
    private FilterAdapter filterAdapter = null;

    /**
     * Besides -1 for the original, values 0 to 17 are the adapter positions, passed as-is to
     * ColorFilterHelper for the preset matrix and name.
     */
    private int selectedIndex = -1;//原图
    /**
     * The 255 default only holds when the fragment has no arguments; with arguments the value
     * comes from the bundle, or 0 if that key is missing.
     */
    private int vignetteAlpha = 255;//Vignette
    /**
     * Assigned by FooterHolder's constructor and read by the title bar's apply listener and the
     * filter click listener.
     */
    private FilterButton originalButton = null;

    // Ads
    private boolean isPro = false;
    /**
     * Null unless a banner config was available; every lifecycle callback checks it before use.
     */
    private BannerAdLoader bannerAdLoader = null;

    private FilterHandler filterHandler = null;
    /**
     * Working enhance parameters for the selected filter. FilterHandler and the reset button
     * change this object in place, and the apply button passes this same object to the host.
     */
    private ColorMatrixParams curColorMatrixParams = null;
    /**
     * Saved enhance parameters per filter index; a missing entry means that filter has no saved
     * adjustment.
     */
    private SparseArray<ColorMatrixParams> filterColorMatrixParamsMap = null;
    private boolean userChanged = false;

    /**
     * Created lazily the first time their slider mode is opened, then reused on every later open.
     */
    private ContrastChangeListener contrastListener = null;
    private SaturationChangeListener saturationListener = null;
    private BrightnessChangeListener brightnessListener = null;
    private FooterMenuListener footerMenuListener = null;
    //endregion

    public FilterFragment() {
        // Created here so the map exists before onCreateView seeds it with the starting filter.
        filterColorMatrixParamsMap = new SparseArray<>();
        userChanged = false;
    }

    /**
     * The start values go into the arguments bundle rather than fields, so they survive when the
     * framework re-creates the fragment through its no-arg constructor. onCreateView reads them
     * back under the same keys.
     */
    public static FilterFragment newInstance(final int filterIndex, final int vignetteAlpha, final boolean isPro) {
        FilterFragment fragment = new FilterFragment();

        Bundle args = new Bundle();

        args.putInt("filterIndex", filterIndex);
        args.putInt("vignetteAlpha", vignetteAlpha);
        args.putBoolean("isPro", isPro);

        fragment.setArguments(args);

        return fragment;
    }

    //region <<--interfaces methods-->>
    // ---- interfaces methods ----
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

        // Each host role is taken only if the context implements that interface; otherwise the
        // field stays null.
        callbacks = (context != null && Callbacks.class.isInstance(context)) ? (Callbacks) context : null;
        applyListener = (context != null && OnApplyListener.class.isInstance(context)) ? (OnApplyListener) context : null;
        adSourceProvider = (context != null && AdSourceProvider.class.isInstance(context)) ? (AdSourceProvider) context : null;
    }//onAttach(Context context)

    @SuppressWarnings("unused")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }//onCreate(Bundle savedInstanceState)

    @SuppressWarnings("unused")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // data
        Bundle args = getArguments();
        if (args != null) {
            // -1 means the original image, matching the default of selectedIndex.
            selectedIndex = args.getInt("filterIndex", -1);
            vignetteAlpha = args.getInt("vignetteAlpha", 0);
            isPro = args.getBoolean("isPro", false);

            // Starts from copyOf the host's current params and stores them under the starting
            // index, so choosing this filter again later restores these settings.
            curColorMatrixParams = ColorMatrixParams.copyOf(callbacks.getColorParams());
            filterColorMatrixParamsMap.put(selectedIndex, curColorMatrixParams);
        }

        View v = inflater.inflate(R.layout.fragment_filter, container, false);

        // context was set in onAttach, which runs before onCreateView.
        r = context.getResources();
        // The no-arg Handler constructor inside create binds to the looper of the thread running
        // onCreateView, the main thread, so slider messages are handled where views may be
        // touched.
        filterHandler = FilterHandler.create(this);

        // The title bar is built first. Its click listeners use footerHolder only when tapped, by
        // which time FooterHolder exists.
        titleBarHolder = new TitleBarHolder((ViewFlipper) v.findViewById(R.id.flippable_filter_title_bar));

        filterView = (FilterView) v.findViewById(R.id.img_display_view);
        filterView.setBitmap(callbacks.getBitmap(), callbacks.getBitmapRect());
        // The preview matrix is the preset with the enhance matrix post-concatenated, so a colour
        // passes through the preset first and the enhance adjustment second. FilterHandler and
        // FilterItemClickListener build it the same way.
        ColorMatrix cm = new ColorMatrix(ColorFilterHelper.getColorMatrix(selectedIndex));
        // Reached only when the fragment has no arguments. Default params are used so the concat
        // below has a matrix.
        if (curColorMatrixParams == null) {
            curColorMatrixParams = ColorMatrixParams.create();
        }
        cm.postConcat(new ColorMatrix(curColorMatrixParams.matrix));

        filterView.setColorFilterMatrix(cm.getArray());
        filterView.setVignetteAlpha(vignetteAlpha);

        footerHolder = new FooterHolder((ViewFlipper) v.findViewById(R.id.flippable_filter_footer_bar));

        // ads
        BannerAdLoader.BannerConfig bc = (!isPro && adSourceProvider != null) ? adSourceProvider.getConfig() : null;
        if (bc != null) {
            RelativeLayout adViewContainer = (RelativeLayout) v.findViewById(R.id.ad_view_container);
            bannerAdLoader = new BannerAdLoader(adViewContainer, bc, adSourceProvider.isEnabled());
        }

        return v;
    }//onCreateView()
    // ^^^^ interfaces methods ^^^^
    //endregion

    //region <<--Fragment methods-->>
    // ---- Fragment methods ----
    @Override
    public void onResume() {
        DebugLog.verbose("CheckVisible", "FilterFragment.onResume()");
        super.onResume();

        // The banner follows the fragment's lifecycle: resumed here, paused before super.onPause,
        // destroyed in onDestroy.
        if (bannerAdLoader != null) {
            bannerAdLoader.resume();
        }
    }//onResume()

    @Override
    public void onPause() {
        if (bannerAdLoader != null) {
            bannerAdLoader.pause();
        }
        super.onPause();
    }//onPause()

    @Override
    public void onDestroy() {
        DebugLog.verbose("CheckFragmentFlow", "onDestroy()...");

        if (bannerAdLoader != null) {
            bannerAdLoader.destroy();
        }

        // Drops the preview's, the original button's and the list's references to the host bitmap
        // when the fragment is destroyed.
        if (filterView != null) {
            filterView.bitmap = null;
        }

        if (footerHolder != null) {
            if (originalButton != null) {
                originalButton.setImageBitmap(null);
            }

            // Detaching the adapter drops the bound FilterButtons, each of which holds the host
            // bitmap.
            if (filterList != null) {
                filterList.setAdapter(null);
            }
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        DebugLog.verbose("CheckFragmentFlow", "onDestroyView()...");
        super.onDestroyView();
    }//onDestroyView()

    @Override
    public void onDetach() {
        DebugLog.verbose("CheckFragmentFlow", "onDetach()...");
        super.onDetach();
    }//onDetach()

    @Override
    public final void onBackPressed() {
        // a sub page is shown: leave it through the title bar instead of closing
        if (titleBarHolder != null && titleBarHolder.flipper.getDisplayedChild() != 0) {
            // Delegates to the green title bar, so the fragment is not closed while a sub page is
            // shown.
            titleBarHolder.titleBar.performApply();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final int getCloseType() {
        return 200;
    }
    // ^^^^ Fragment methods ^^^^
    //endregion

    //region <<--TitleBarHolder-->>
    /**
     * Title bar holder</br>
     */
    final class TitleBarHolder {
        /**
         * Child 0 holds the main title bar with back, vignette, enhance and apply; another child
         * holds the green apply bar shown on sub pages.
         */
        ViewFlipper flipper = null;

        private View mainTitleBar = null;
        private TextView subLabel = null;

        GreenApplyTitleBar titleBar = null;

        TitleBarHolder(ViewFlipper flipper) {
            this.flipper = flipper;

            mainTitleBar = flipper.findViewById(R.id.main_title_bar);

            // Quit
            ImageView btnBack = (ImageView) mainTitleBar.findViewById(R.id.btn_back);
            btnBack.setImageDrawable(new IconStateDrawable(new BackArrowIcon(),
                    new BackArrowIcon(), new BackArrowIcon(), 0.8f, 0.68f, 0.8f));
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            // Sub label
            subLabel = (TextView) mainTitleBar.findViewById(R.id.main_title_bar_sub_label);
            // The sub label names the current selection, the original string for -1 or the
            // preset's name. The footer click listeners keep it current through setSubTitle.
            if (selectedIndex == -1) {
                setSubTitle(r.getString(R.string.original));
            } else {
                setSubTitle(ColorFilterHelper.getFilterName(selectedIndex));
            }

            // Vignette
            ImageView imgVignette = (ImageView) mainTitleBar.findViewById(R.id.img_vignette);
            imgVignette.setImageDrawable(new IconStateDrawable(new TargetIcon(),
                    new TargetIcon(), new TargetIcon(), 1.0f, 0.85f, 1.0f));

            View btnVignette = mainTitleBar.findViewById(R.id.btn_vignette);
            btnVignette.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!userChanged) {
                        userChanged = true;
                    }
                    // The title set here is what the green bar's apply listener later compares
                    // with the enhance string to tell the two sub pages apart.
                    setTitleRes(R.string.vignette);

                    new TargetIcon().setScale(0.9f);
                    // The title flipper and then the footer flipper advance, keeping the two bars
                    // on matching pages.
                    showNextPage();

                    // The footer shows the vignette slider and hides the enhance bar.
                    footerHolder.switchToVignette();
                }
            });

            // Enhance
            ImageView imgEnhance = (ImageView) mainTitleBar.findViewById(R.id.img_enhance);
            imgEnhance.setImageDrawable(new IconStateDrawable(new SparkleWandIcon(),
                    new SparkleWandIcon(), new SparkleWandIcon(), 1.0f, 0.85f, 1.0f));

            View btnEnhance = mainTitleBar.findViewById(R.id.btn_enhance);
            btnEnhance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!userChanged) {
                        userChanged = true;
                    }
                    setTitleRes(R.string.enhance);

                    new SparkleWandIcon().setScale(0.9f);
                    showNextPage();

                    // The footer shows the enhance bar with its slider hidden until one of the
                    // enhance buttons is tapped.
                    footerHolder.switchToEnhance();
                }
            });

            // Apply
            ImageView btnApply = (ImageView) mainTitleBar.findViewById(R.id.main_title_bar_btn_apply);
            btnApply.setImageDrawable(new IconStateDrawable(new CheckIcon(), new CheckIcon(),
                    new CheckIcon(), 0.8f, 0.68f, 0.8f));
            btnApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (applyListener != null) {
                        // The vignette value is read back from the preview, because the slider
                        // updates the preview and never writes the vignetteAlpha field.
                        applyListener.onApply(selectedIndex, curColorMatrixParams, filterView.getVignetteAlpha());
                    }

                    // On the main page onBackPressed falls through to the base class, which closes
                    // the fragment after the result is reported.
                    onBackPressed();
                }
            });

            // apply title bar
            View applyTitleBarView = flipper.findViewById(R.id.title_bar_3__1_line_label_btn_apply);
            titleBar = new GreenApplyTitleBar(applyTitleBarView);

            titleBar.setApplyClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isEnhance = false;
                    // The title text is the only mark of which sub page is open: the enhance
                    // string means enhance, anything else means vignette.
                    if (titleBar.titleLabel.getText().toString().equals(r.getString(R.string.enhance))) {
                        isEnhance = true;
                    }

                    if (isEnhance) {
                        // Stores copyOf the working params under the current index, so reselecting
                        // this filter restores them and its thumbnail is drawn with them.
                        filterColorMatrixParamsMap.put(selectedIndex, ColorMatrixParams.copyOf(curColorMatrixParams));

                        // The original button's thumbnail uses the enhance matrix alone; preset
                        // thumbnails are rebuilt by the adapter from the map on rebind.
                        if (selectedIndex == -1) {
                            originalButton.setImgColorFilter(new ColorMatrixColorFilter(curColorMatrixParams.matrix));
                            originalButton.invalidate();
                        } else {
                            filterAdapter.notifyDataSetChanged();
                        }
                    }

                    // Both bars return to their main page. The vignette page saves nothing here,
                    // since its value lives in the preview and is read on the final apply.
                    titleBarHolder.popToVigEnhView();
                    footerHolder.popToVigEnhView();
                }
            });
        }//TitleBarHolder::init

        public void setSubTitle(String title) {
            if (subLabel != null) subLabel.setText(title);
        }

        public void setTitleRes(final int titleRes) {
            titleBar.setTitleRes(titleRes);
        }

        public void showNextPage() {
            // Only advances from the main page, so a second tap cannot move past the sub page.
            if (flipper.getDisplayedChild() == 0) {
                ViewTransitions.setFlipperTransition(flipper, 300, 300);
                flipper.showNext();
            }
        }

        void popToVigEnhView() {
            // showNext wraps from the last child to the first, so on a two-page flipper this
            // returns to the main page.
            if (flipper.getDisplayedChild() != 0) {
                ViewTransitions.setFlipperTransition(flipper, 400, 400);
                flipper.showNext();
            }
        }
    }//TitleBarHolder
    // ^^^^ TitleBarHolder ^^^^
    //endregion

    //region <<--FooterHolder-->>
    /**
     * Footer holder</br>
     */
    final class FooterHolder {
        /**
         * Child 0 holds the original button and the filter list; the sub child holds both the
         * vignette controls and the enhance bar, shown one at a time.
         */
        ViewFlipper flipper = null;

        private View mainChild = null;
        private View subChild = null;
        View vignetteContainer = null;
        private VignetteControls vignetteControls = null;
        View enhanceBar = null;
        ImgLabelBtnBar actionBar = null;

        FooterHolder(ViewFlipper flipper) {
            this.flipper = flipper;

            mainChild = this.flipper.findViewById(R.id.main_child);
            subChild = this.flipper.findViewById(R.id.sub_child);

            // Original
            originalButton = (FilterButton) mainChild.findViewById(R.id.btn_original);
            originalButton.setImageBitmap(callbacks.getBitmap());
            originalButton.setFilterName(R.string.original);
            originalButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!userChanged) {
                        userChanged = true;
                    }
                    // Does nothing if the original is already selected. Otherwise it updates the
                    // highlight, the adapter, the working params, the preview and the sub label.
                    if (selectedIndex != -1) {
                        selectedIndex = -1;
                        originalButton.setHighlighted(true);
                        filterAdapter.selectedIndex = selectedIndex;
                        filterAdapter.notifyDataSetChanged();

                        // Restores the original's saved adjustment if it has one, else clears the
                        // working params to their defaults.
                        ColorMatrixParams cmp = filterColorMatrixParamsMap.get(selectedIndex);
                        if (cmp != null) {
                            curColorMatrixParams = ColorMatrixParams.copyOf(cmp);
                        } else {
                            curColorMatrixParams.reset();
                        }
                        // Unlike the presets, the original preview uses the enhance matrix alone,
                        // with no preset matrix in front.
                        filterView.setColorFilterMatrix(curColorMatrixParams.matrix);
                        filterView.invalidate();

                        titleBarHolder.setSubTitle(r.getString(R.string.original));
                    }
                }
            });
            // At creation the original thumbnail shows its saved adjustment, if onCreateView
            // stored one for index -1.
            ColorMatrixParams cmp = filterColorMatrixParamsMap.get(-1);
            if (cmp != null) originalButton.setImgColorFilter(new ColorMatrixColorFilter(cmp.matrix));

            // filter list
            filterList = (RecyclerView) mainChild.findViewById(R.id.filter_list);
            // Horizontal strip of fixed-width preset buttons.
            LinearLayoutManager llm = new LinearLayoutManager(mainChild.getContext(),
                    LinearLayoutManager.HORIZONTAL, false);
            filterList.setLayoutManager(llm);
            filterList.setHasFixedSize(true);

            filterAdapter = new FilterAdapter(r, new FilterItemClickListener());

            filterList.setAdapter(filterAdapter);

            // Exactly one item is highlighted: the original button for -1, otherwise the adapter
            // item whose position equals selectedIndex.
            originalButton.setHighlighted(selectedIndex == -1);
            filterAdapter.selectedIndex = selectedIndex;

            // Must run in the constructor because it assigns enhanceSeekBarView, seekBarPanel and
            // actionBar, which the switch methods and FooterMenuListener use.
            setupSubChild();
        }//FooterHolder.init

        void switchToEnhance() {
            if (flipper.getDisplayedChild() == 0) {
                // The enhance page opens with no slider shown and no button selected, so the user
                // picks a mode first.
                vignetteContainer.setVisibility(View.GONE);
                enhanceSeekBarView.setVisibility(View.INVISIBLE);
                actionBar.clearSelection();
                enhanceBar.setVisibility(View.VISIBLE);

                ViewTransitions.setFlipperTransition(flipper, 400, 400);
                flipper.showNext();
            }
        }

        void switchToVignette() {
            if (flipper.getDisplayedChild() == 0) {
                // The vignette controls and the enhance bar share the sub child, so each switch
                // shows one and hides the other.
                vignetteContainer.setVisibility(View.VISIBLE);
                enhanceBar.setVisibility(View.GONE);

                ViewTransitions.setFlipperTransition(flipper, 400, 400);
                flipper.showNext();
            }
        }

        void popToVigEnhView() {
            if (flipper.getDisplayedChild() != 0) {
                ViewTransitions.setFlipperTransition(flipper, 300, 300);
                flipper.showNext();
            }
        }

        private void setupSubChild() {
            vignetteContainer = subChild.findViewById(R.id.vignette_seek_bar_container);
            vignetteControls = new VignetteControls(vignetteContainer);

            // enhance bar
            enhanceBar = subChild.findViewById(R.id.enhance_bar);
            // These two are outer-class fields, shared with showSeekBar and FooterMenuListener.
            enhanceSeekBarView = enhanceBar.findViewById(R.id.enhance_seek_bar);
            seekBarPanel = new SeekBarPanel(enhanceSeekBarView);

            actionBar = (ImgLabelBtnBar) enhanceBar.findViewById(R.id.enhance_action_bar);
            // The action bar spans the screen width at the footer bar's height.
            actionBar.setSizeAndColor(
                    new IntSize(r.getDisplayMetrics().widthPixels, r.getDimensionPixelSize(R.dimen.footer_bar_height)),
                    r.getColor(R.color.title_bar_bkg_color));
            // Four buttons, indices 0 to 3, matching the four cases of FooterMenuListener's
            // switch: saturation, contrast, brightness and reset.
            actionBar.setBtnCount(4, false);

            IconStateDrawable saturationDrawable = new IconStateDrawable(
                    new ColorWheelIcon2(), new ColorWheelIcon2(), new ColorWheelIcon2(), 0.9f, 0.765f, 0.9f);
            actionBar.setBtnContent(0, saturationDrawable, R.string.saturation);

            IconStateDrawable contrastDrawable = new IconStateDrawable(
                    new MarkerPinIcon(), new MarkerPinIcon(), new MarkerPinIcon(), 1.0f, 0.85f, 1.0f);
            actionBar.setBtnContent(1, contrastDrawable, R.string.contrast);

            IconStateDrawable brightnessDrawable = new IconStateDrawable(
                    new BrightnessIcon(), new BrightnessIcon(), new BrightnessIcon(), 1.0f, 0.85f, 1.0f);
            actionBar.setBtnContent(2, brightnessDrawable, R.string.brightness);

            IconStateDrawable resetDrawable = new IconStateDrawable(
                    new RotateIcon2(), new RotateIcon2(), new RotateIcon2(), 1.1f, 0.93500006f, 1.1f);
            actionBar.setBtnContent(3, resetDrawable, R.string.reset);

            if (footerMenuListener == null) {
                footerMenuListener = new FooterMenuListener();
            }
            // One shared listener serves all four buttons and tells them apart by the view's tag.
            for (int i = 0; i < 4; ++i) {
                actionBar.setBtnClickListener(i, footerMenuListener);
            }
        }
    }//FooterHolder
    // ^^^^ FooterHolder ^^^^
    //endregion

    //region <<--VignetteControls-->>
    //Vignette
    final class VignetteSeekListener implements SeekBar1DirInt.OnValueChangedListener {
        @Override
        public void onValueChanged(int value) {
            // The vignette value goes straight to the preview on each change, without going
            // through FilterHandler.
            filterView.setVignetteAlpha(value);
            filterView.invalidate();
        }
    }

    final class VignetteControls {
        SeekBar1DirInt seekBar = null;
        private ImageView plusButton = null;
        private ImageView minusButton = null;

        public VignetteControls(View vignetteContainer) {
            seekBar = (SeekBar1DirInt) vignetteContainer.findViewById(R.id.vignette_seek_bar);
            // The bar spans 0 to 255 to match an alpha value.
            seekBar.setRangeAndValue(255, 255);

            //**初始化加号按钮
            plusButton = (ImageView) vignetteContainer.findViewById(R.id.btn_vignette_plus);
            PlusIcon plusIcon = new PlusIcon();
            plusIcon.setScale(0.5f);
            plusButton.setImageDrawable(plusIcon);
            //**初始化减号按钮
            minusButton = (ImageView) vignetteContainer.findViewById(R.id.btn_vignette_minus);
            MinusIcon minusIcon = new MinusIcon();
            minusIcon.setScale(0.5f);
            minusButton.setImageDrawable(minusIcon);

            plusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The plus and minus buttons step the bar by 1 per tap.
                    seekBar.setValue(seekBar.getValue() + 1);
                }
            });
            minusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    seekBar.setValue(seekBar.getValue() - 1);
                }
            });

            seekBar.setOnSeekBarChangeListener(new VignetteSeekListener());

            // Starts the bar at the alpha taken from the arguments.
            seekBar.setValue(vignetteAlpha);
        }
    }//VignetteControls
    // ^^^^ VignetteControls ^^^^
    //endregion

    //region <<--Saturation, Contrast, Brightness listeners-->>
    final class FooterMenuListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Every button is deselected first; the tapped one is reselected below only when its
            // slider opens.
            footerHolder.actionBar.clearSelection();
            switch ((int) v.getTag()) {
                case 0://饱和度
                    boolean isSaturation = false;
                    // A second tap on the button whose mode is already showing hides the slider
                    // instead of reopening it.
                    if (enhanceSeekBarView.getVisibility() == View.VISIBLE) {
                        if (seekBarPanel.mode == SeekBarPanel.Mode.SATURATION) {
                            isSaturation = true;
                        }
                    }

                    if (isSaturation) {
                        enhanceSeekBarView.setVisibility(View.INVISIBLE);
                    } else {
                        if (contrastListener == null) contrastListener = new ContrastChangeListener();
                        // The panel's single listener is replaced on every open, so only the
                        // chosen listener receives value changes.
                        seekBarPanel.setChangeListener(contrastListener);

                        // showSeekBar records the mode checked by the toggle test on the next tap,
                        // then passes range and its negation as the bar's two bounds.
                        showSeekBar(SeekBarPanel.Mode.SATURATION, 10, curColorMatrixParams.contrastLevel);

                        v.setSelected(true);
                    }
                    break;
                case 1://对比度
                    boolean isContrast = false;
                    if (enhanceSeekBarView.getVisibility() == View.VISIBLE) {
                        if (seekBarPanel.mode == SeekBarPanel.Mode.CONTRAST) {
                            isContrast = true;
                        }
                    }

                    if (isContrast) {
                        enhanceSeekBarView.setVisibility(View.INVISIBLE);
                    } else {
                        if (saturationListener == null) saturationListener = new SaturationChangeListener();
                        seekBarPanel.setChangeListener(saturationListener);

                        showSeekBar(SeekBarPanel.Mode.CONTRAST, 20, curColorMatrixParams.saturationLevel);

                        v.setSelected(true);
                    }
                    break;
                case 2://亮度
                    boolean isBrightness = false;
                    if (enhanceSeekBarView.getVisibility() == View.VISIBLE) {
                        if (seekBarPanel.mode == SeekBarPanel.Mode.BRIGHTNESS) {
                            isBrightness = true;
                        }
                    }

                    if (isBrightness) {
                        enhanceSeekBarView.setVisibility(View.INVISIBLE);
                    } else {
                        if (brightnessListener == null) brightnessListener = new BrightnessChangeListener();
                        seekBarPanel.setChangeListener(brightnessListener);

                        // A range of 32 with FilterHandler's factor of 4 yields a brightness from
                        // -128 to 128.
                        showSeekBar(SeekBarPanel.Mode.BRIGHTNESS, 32, curColorMatrixParams.brightnessLevel);

                        v.setSelected(true);
                    }
                    break;
                case 3://重置
                    if (enhanceSeekBarView.getVisibility() == View.VISIBLE) {
                        enhanceSeekBarView.setVisibility(View.INVISIBLE);
                    }
                    // Only the working params are reset. The saved map entry stays until the green
                    // apply bar stores the reset values.
                    curColorMatrixParams.reset();// * 还原 curColorMatrixParams 到默认状态。

                    // With the params at defaults the preview shows the preset matrix alone.
                    filterView.setColorFilterMatrix(ColorFilterHelper.getColorMatrix(selectedIndex));
                    filterView.invalidate();
                    break;
            }
        }
    }//FooterMenuListener

    //亮度
    final class BrightnessChangeListener implements SeekBar2DirInt.OnSeekBarChangeListener {
        @Override
        public void onValueChanged(int value) {
            // Equal values are skipped. removeMessages drops an unhandled earlier value, so a fast
            // drag leaves at most one pending brightness message.
            if (value != curColorMatrixParams.brightnessLevel) {// 是否“当前摸到的值”和“之前的值”相同
                filterHandler.removeMessages(102);
                filterHandler.sendMessage(Message.obtain(filterHandler, 102, value));
            }
        }
    }//BrightnessChangeListener

    final class SaturationChangeListener implements SeekBar2DirInt.OnSeekBarChangeListener {
        @Override
        public void onValueChanged(int value) {
            // Same coalescing as brightness, with message code 101.
            if (value != curColorMatrixParams.saturationLevel) {// 是否“当前摸到的值”和“之前的值”相同
                filterHandler.removeMessages(101);
                filterHandler.sendMessage(Message.obtain(filterHandler, 101, value));
            }
        }
    }//SaturationChangeListener

    final class ContrastChangeListener implements SeekBar2DirInt.OnSeekBarChangeListener {
        @Override
        public void onValueChanged(int value) {
            // Same coalescing as brightness, with message code 100.
            if (value != curColorMatrixParams.contrastLevel) {// 是否“当前摸到的值”和“之前的值”相同
                filterHandler.removeMessages(100);
                filterHandler.sendMessage(Message.obtain(filterHandler, 100, value));
            }
        }
    }//ContrastChangeListener
    // ^^^^ Saturation, Contrast, Brightness listeners ^^^^
    //endregion

    //region <<--FilterAdapter-->>
    /**
     * 滤镜列表的适配器</br>
     */
    final class FilterAdapter extends RecyclerView.Adapter {
        private View.OnClickListener clickListener = null;
        /**
         * The adapter's own copy of the selection, used only for highlighting. Click handlers set
         * it equal to the fragment's selectedIndex before notifyDataSetChanged.
         */
        int selectedIndex = -1;

        private int itemWidth = 0;

        public FilterAdapter(Resources r, View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            // Every item gets this fixed width from the dimension resource.
            this.itemWidth = r.getDimensionPixelSize(R.dimen.filter_btn_width);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p1, int viewType) {
            FilterButton fb = new FilterButton(p1.getContext());
            // Full height of the list, fixed width.
            fb.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));

            return new FilterViewHolder(fb);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FilterViewHolder vh = (FilterViewHolder) holder;
            // The tag carries the position, which FilterItemClickListener reads back as the filter
            // index.
            vh.button.setTag(position);
            if (clickListener != null) vh.button.setOnClickListener(clickListener);

            vh.button.setImageBitmap(callbacks.getBitmap());

            // The thumbnail uses the same preset-then-enhance composition as the preview, with the
            // saved params rather than the working ones.
            ColorMatrix cm = new ColorMatrix(ColorFilterHelper.getColorMatrix(position));

            ColorMatrixParams cmp = filterColorMatrixParamsMap.get(position);
            if (cmp != null) cm.postConcat(new ColorMatrix(cmp.matrix));

            vh.button.setImgColorFilter(new ColorMatrixColorFilter(cm));
            vh.button.setFilterName(ColorFilterHelper.getFilterName(position));
            vh.button.setHighlighted(selectedIndex == position);
        }

        @Override
        public int getItemCount() {
            // Fixed count of 18 presets, positions 0 to 17.
            return 18;
        }
    }//FilterAdapter
    // ^^^^ FilterAdapter ^^^^
    //endregion

    //region <<--FilterViewHolder-->>
    /**
     * 滤镜按钮持有者</br>
     */
    final class FilterViewHolder extends RecyclerView.ViewHolder {
        public FilterButton button = null;

        public FilterViewHolder(View p1) {
            super(p1);
            button = (FilterButton) p1;
        }
    }//FilterViewHolder
    // ^^^^ FilterViewHolder ^^^^
    //endregion

    //region <<--FilterItemClickListener-->>
    /**
     * 滤镜按钮的点击事件</br>
     */
    final class FilterItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (!userChanged) {
                userChanged = true;
            }

            // The tag set in onBindViewHolder is the preset index.
            int index = (int) v.getTag();
            if (selectedIndex != index) {
                // Leaving the original removes its highlight by hand; preset highlights are
                // refreshed by the adapter rebind below.
                if (selectedIndex == -1) {
                    originalButton.setHighlighted(false);
                    originalButton.invalidate();
                }
                selectedIndex = index;
                if (filterAdapter != null) {
                    filterAdapter.selectedIndex = selectedIndex;
                    filterAdapter.notifyDataSetChanged();
                }

                // A saved adjustment for this preset is restored and composed after the preset
                // matrix.
                ColorMatrixParams cmp = filterColorMatrixParamsMap.get(selectedIndex);
                if (cmp != null) {
                    curColorMatrixParams = ColorMatrixParams.copyOf(cmp);

                    ColorMatrix cm = new ColorMatrix(ColorFilterHelper.getColorMatrix(selectedIndex));
                    cm.postConcat(new ColorMatrix(curColorMatrixParams.matrix));

                    filterView.setColorFilterMatrix(cm.getArray());
                } else {
                    curColorMatrixParams.reset();// * 还原 curColorMatrixParams 到默认状态，用于表示所选中的滤镜没有自定义设置。

                    filterView.setColorFilterMatrix(ColorFilterHelper.getColorMatrix(selectedIndex));
                }
                filterView.invalidate();

                titleBarHolder.setSubTitle(ColorFilterHelper.getFilterName(selectedIndex));
            }
        }
    }//FilterItemClickListener
    // ^^^^ FilterItemClickListener ^^^^
    //endregion

    //region <<--SeekBar panel-->>
    View enhanceSeekBarView = null;
    SeekBarPanel seekBarPanel = null;

    /**
     * Sets the mode before the range and value, then shows the panel.
     */
    public final void showSeekBar(SeekBarPanel.Mode mode, int range, int value) {
        SeekBarPanel panel = seekBarPanel;
        panel.mode = mode;
        panel.seekBar.setRangeAndValue(range, -range, value);
        enhanceSeekBarView.setVisibility(View.VISIBLE);
    }

    /**
     * Static, so it cannot reach the fragment; the panel view is passed in and the fragment drives
     * it through showSeekBar.
     */
    static final class SeekBarPanel {
        SeekBar2DirInt seekBar = null;
        private ImageView plusButton = null;
        private ImageView minusButton = null;

        /**
         * Overwritten by showSeekBar on every open; the default only matters before the first
         * open.
         */
        Mode mode = Mode.SATURATION;

        public SeekBarPanel(View enhanceSeekBarView) {
            seekBar = (SeekBar2DirInt) enhanceSeekBarView.findViewById(R.id.seek_bar);

            //**初始化加号按钮
            plusButton = (ImageView) enhanceSeekBarView.findViewById(R.id.btn_plus);
            PlusIcon plusIcon = new PlusIcon();
            plusIcon.setScale(0.5f);
            plusButton.setImageDrawable(plusIcon);
            //**初始化减号按钮
            minusButton = (ImageView) enhanceSeekBarView.findViewById(R.id.btn_minus);
            MinusIcon minusIcon = new MinusIcon();
            minusIcon.setScale(0.5f);
            minusButton.setImageDrawable(minusIcon);

            plusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    seekBar.setValue(seekBar.getValue() + 1);
                }
            });
            minusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    seekBar.setValue(seekBar.getValue() - 1);
                }
            });
        }//SeekbarPanel(View enhanceSeekBarView)

        /**
         * The bar keeps a single listener, so each call replaces the previous one.
         */
        public void setChangeListener(SeekBar2DirInt.OnSeekBarChangeListener changeListener) {
            seekBar.setOnSeekBarChangeListener(changeListener);
        }

        public enum Mode {
            SATURATION(0), CONTRAST(1), BRIGHTNESS(2);

            final int code;

            Mode(int code) {
                this.code = code;
            }
        }//Mode
    }//SeekbarPanel
    // ^^^^ SeekBar panel ^^^^
    //endregion

    //region <<--FilterHandler-->>
    static final class FilterHandler extends Handler {
        /**
         * Set once by create; handleMessage reads and writes the fragment's fields through it.
         */
        private FilterFragment fragment = null;

        public static FilterHandler create(FilterFragment fragment) {
            FilterHandler handler = new FilterHandler();
            handler.fragment = fragment;

            return handler;
        }

        @Override
        public void handleMessage(Message msg) {
            // drop pending messages once the fragment is being removed
            if (fragment.isRemoving()) {
                return;
            }

            super.handleMessage(msg);
            // Codes follow the posting listeners: 100 from ContrastChangeListener, 101 from
            // SaturationChangeListener, 102 from BrightnessChangeListener. Each case stores the
            // level, derives the value, rebuilds the params matrix and redraws the preview.
            switch (msg.what) {
                case 102://亮度
                    int brightnessLevel = (Integer) msg.obj;

                    ColorMatrixParams brightnessCmp = fragment.curColorMatrixParams;
                    brightnessCmp.brightnessLevel = brightnessLevel;
                    // Brightness is 4 per level: level 5 gives 20, level -32 gives -128.
                    brightnessCmp.brightness = 4f * brightnessCmp.brightnessLevel + 0f;
                    brightnessCmp.updateMatrix();

                    // The new params matrix is composed after the preset matrix, as in
                    // onCreateView.
                    ColorMatrix cmBright = new ColorMatrix(ColorFilterHelper.getColorMatrix(fragment.selectedIndex));
                    cmBright.postConcat(new ColorMatrix(fragment.curColorMatrixParams.matrix));
                    fragment.filterView.setColorFilterMatrix(cmBright.getArray());
                    fragment.filterView.invalidate();
                    break;
                case 101:
                    int saturationLevel = (Integer) msg.obj;

                    ColorMatrixParams cmpSatu = fragment.curColorMatrixParams;
                    cmpSatu.saturationLevel = saturationLevel;

                    // Saturation is 0.05 per level: level 10 gives 0.5, level 0 gives 0, level -20
                    // gives -1.0.
                    cmpSatu.saturation = 0.05f * cmpSatu.saturationLevel + 0f;
                    cmpSatu.updateMatrix();

                    ColorMatrix cmSatu = new ColorMatrix(ColorFilterHelper.getColorMatrix(fragment.selectedIndex));
                    cmSatu.postConcat(new ColorMatrix(fragment.curColorMatrixParams.matrix));
                    fragment.filterView.setColorFilterMatrix(cmSatu.getArray());
                    fragment.filterView.invalidate();
                    break;
                case 100:
                    int contrastLevel = (Integer) msg.obj;

                    ColorMatrixParams cmpContr = fragment.curColorMatrixParams;
                    cmpContr.contrastLevel = contrastLevel;

                    // Contrast is 1 plus 0.1 per level: level 0 gives 1, level 10 gives 2, level
                    // -10 gives 0.
                    cmpContr.contrast = 0.1f * cmpContr.contrastLevel + 1f;
                    cmpContr.updateMatrix();

                    ColorMatrix cmContr = new ColorMatrix(ColorFilterHelper.getColorMatrix(fragment.selectedIndex));
                    cmContr.postConcat(new ColorMatrix(fragment.curColorMatrixParams.matrix));
                    fragment.filterView.setColorFilterMatrix(cmContr.getArray());
                    fragment.filterView.invalidate();
                    break;
            }
        }
    }//FilterHandler
    // ^^^^ FilterHandler ^^^^
    //endregion
}
