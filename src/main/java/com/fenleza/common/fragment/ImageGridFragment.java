/*
 * Full-page grid of images for picking one, with a two-line title bar and, unless the user is pro,
 * a banner ad. The host activity supplies images through ImageSource, receives taps through
 * ImagePickListener and provides the ad config through AdSourceProvider, and all three are found
 * in onAttach. onCreateView sizes square cells so the columns fit across the screen, then builds
 * GridAdapter and a ListImageLoader that fills each cell. releaseGrid and restoreGrid let the host
 * drop and rebuild the adapter and loader, with saveScrollPosition recording where to return. The
 * ad loader follows the fragment's resume, pause and destroy calls.
 */
package com.fenleza.common.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenleza.ads.loader.AdSourceProvider;
import com.fenleza.ads.loader.BannerAdLoader;
import com.fenleza.common.util.DebugLog;
import com.fenleza.common.util.ListImageLoader;
import com.fenleza.common.widget.TwoLineTitleBar;
import com.fenleza.wps.R;

/**
 * Full page grid for picking an image, with an optional banner ad.
 */
public class ImageGridFragment extends BaseBackToCloseFragment {
//functional fields
    private ListImageLoader lock = null;
    /**
     * Set as the loader's memory listener, so a low-memory report from ListImageLoader finishes
     * the whole activity.
     */
    private FinishCallback exitCallback = null;

//UI fields
    private TwoLineTitleBar titleBar = null;

    /**
     * The gap is in scaled units and is multiplied by scaledDensity when the column width is
     * computed.
     */
    private int spacing = 1;// spacing in grid view
    private int columnWidth = 0;
    private GridView gridView = null;
    private GridAdapter gridAdapter = null;
    private ItemClickListener itemClickListener = null;

//flow listeners for parent activity
    private ImagePickListener pickListener = null;
    private ImageSource imageSource = null;
    private AdSourceProvider adProvider = null;

//ad
    private BannerAdLoader adManager = null;
    /**
     * Last visible grid position, saved by saveScrollPosition; it stays -1 until then, which makes
     * restoreGrid skip scrolling.
     */
    private int lastVisiblePosition = -1;

//system override methods
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Each of the three roles is taken from the host only if it implements that interface;
        // otherwise the field stays null and that feature is skipped.
        pickListener = (
                context != null
                        && ImagePickListener.class.isInstance(context)
        ) ? (ImagePickListener) context : null;

        imageSource = (
                context != null
                        && ImageSource.class.isInstance(context)
        ) ? (ImageSource) context : null;

        adProvider = (
                context != null
                        && AdSourceProvider.class.isInstance(context)
        ) ? (AdSourceProvider) context : null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_image_picker, container, false);

        final Bundle args = getArguments();

        //title bar
        final String mainInfo = (args != null) ? args.getString("mainLabel") : null;
        final String subInfo = (args != null) ? args.getString("subLabel") : null;
        final String mainLabel = (mainInfo == null) ? "" : mainInfo;
        final String subLabel = (subInfo == null) ? "" : subInfo;
        titleBar = new TwoLineTitleBar(
                view.findViewById(R.id.title_bar_6__back_key_2_line_labels)
        );
        titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick (View v){
                ImageGridFragment.this.onBackPressed();
            }
        });
        titleBar.mainLabel.setText(mainLabel);
        titleBar.subLabel.setText(subLabel);

        final Resources res = getResources();

        //args
        final int columnNumber = (args != null) ? args.getInt("columnNumber", 4) : 4;

        //grid view
        {//column width
            DisplayMetrics dm = res.getDisplayMetrics();
            // Screen width minus columnNumber + 1 gaps, split over the columns. Example: 1080 px
            // wide, scaledDensity 3 and 4 columns give (1080 - 5 * 1 * 3) / 4 = 266.25, rounded to
            // 266 px.
            float size = (dm.widthPixels - (columnNumber + 1) * spacing * dm.scaledDensity) / columnNumber;
            columnWidth = Math.round(size);
        }

        gridView = view.findViewById(R.id.image_picker_view__image_grid);
        gridView.setColumnWidth(columnWidth);

        exitCallback = new FinishCallback();

        itemClickListener = new ItemClickListener();
        gridView.setOnItemClickListener(itemClickListener);

        // With no source or no images, no adapter or loader is built here; restoreGrid creates the
        // adapter later if it is still missing.
        if (imageSource != null && imageSource.getCount2() > 0) {
            gridAdapter = new GridAdapter(getActivity(), imageSource, columnWidth);
            lock = new ListImageLoader(gridView, gridAdapter, columnWidth);
            // The loader gets the same adapter and column width as the grid, so it loads images at
            // cell size.
            lock.memoryListener = exitCallback;
            gridView.setAdapter(gridAdapter);
        }

        BannerAdLoader.BannerConfig bannerConfig = null;
        final boolean isPro = (args != null) ? args.getBoolean("isPro", false) : false;
        // Pro users get no banner config, so adManager stays null and every ad call below does
        // nothing.
        if (!isPro) {
            bannerConfig = (adProvider != null) ? adProvider.getConfig() : null;
        }
        if (bannerConfig != null) {
            adManager = new BannerAdLoader(
                    (RelativeLayout) view.findViewById(R.id.ad_view_container),
                    bannerConfig,
                    adProvider.isEnabled()
            );
        }

        return view;
    }

//public methods
    public final void releaseGrid () {
        // Detaching the adapter and releasing the loader stops image loading; gridView must
        // already exist from onCreateView.
        gridView.setAdapter(null);

        if (lock != null) lock.release();
        // Nulled so GridAdapter.getView stops calling showImage until restoreGrid builds a new
        // loader.
        lock = null;
    }

    /**
     * Builds a new loader on every call but reuses an existing adapter; it reads imageSource, so
     * the host must implement ImageSource.
     */
    public final void restoreGrid () {
        if (gridAdapter == null) {
            gridAdapter = new GridAdapter(getActivity(), imageSource, columnWidth);
        }
        lock = new ListImageLoader(gridView, gridAdapter, columnWidth);
        lock.memoryListener = exitCallback;
        gridView.setAdapter(gridAdapter);

        // Scrolls back to the saved position, clamped to the last item when the source has shrunk.
        // Example: a saved position of 30 with 25 images scrolls to 24.
        if (lastVisiblePosition >= 0) {
            final int COUNT = imageSource.getCount2();
            if (lastVisiblePosition < COUNT) {
                gridView.smoothScrollToPosition(lastVisiblePosition);
            } else {
                gridView.smoothScrollToPosition(COUNT - 1);
            }
        }
    }

    /**
     * Call this before releaseGrid so restoreGrid has a position to return to.
     */
    public final void saveScrollPosition () {
        lastVisiblePosition = gridView.getLastVisiblePosition();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adManager != null) adManager.resume();
    }

    @Override
    public final void onPause() {
        // The ad is paused before the superclass pause, mirroring onResume, which resumes it after
        // the superclass call.
        if (adManager != null) adManager.pause();
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        DebugLog.verbose(
                "CheckImg",
                "ImageGridFragment.onDestroy()"
                        + "...mGridPhotosUtil == null ? "+(lock == null)
        );

        // Releases the loader and destroys the ad so neither outlives the fragment.
        if (lock != null) lock.release();
        lock = null;

        if (adManager != null) adManager.destroy();

        super.onDestroy();
    }

    public final void pauseAd () {
        // Lets the host stop the ad on demand, apart from the pause done in onPause.
        if (adManager != null) adManager.stop();
    }

    @Override
    public final void onBackPressed()   {
        // The adapter is detached before the base back handling, so the grid stops asking for cell
        // views.
        gridView.setAdapter(null);
        super.onBackPressed();
    }

    @Override
    protected final int getCloseType () {return 200;}

//inner class, inherit
    final class FinishCallback implements ListImageLoader.OnMemoryLowListener {
        @Override
        public final void onOutOfMemory() {
            // Ends the activity, not just this fragment, when the loader runs out of memory.
            getActivity().finish();
        }
    }

    /**
     * The adapter's own imageSource field hides the fragment's, so the count and the paths come
     * from the source passed to the constructor.
     */
    final class GridAdapter extends BaseAdapter {

        @Override
        public final int getCount() {
            return (imageSource != null) ? imageSource.getCount2() : 0;
        }

        @Override
        public final Object getItem(int position) {
            return getImagePath(position);
        }

        @Override
        public final long getItemId(int position) {
            // Every item reports id 0, so clicks are identified by position instead.
            return 0;
        }

        /**
         * An ImageView for each item, reusing convertView when given
         */
        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            DebugLog.verbose("CheckView", "getView()..." + "position = " + position + "convertView = " + convertView);
            ImageView iv;
            // New cells are squares of the column width, cropped to fill; recycled views keep the
            // settings they already have.
            if (convertView == null) {
                iv = new ImageView(mContext);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setBackgroundColor(0xffd8d8d8);
                iv.setLayoutParams(new AbsListView.LayoutParams(mColumnWidth, mColumnWidth));
            } else {
                iv = (ImageView) convertView;
            }

            /* show photos. */
            if (lock != null) lock.showImage(iv, getImagePath(position), position);

            return iv;
        }

        private Context mContext = null;
        private ImageSource imageSource = null;
        private int mColumnWidth = 0;

        public GridAdapter(Context c, ImageSource src, int columnWidth) {
            mContext = c;
            imageSource = src;
            mColumnWidth = columnWidth;
        }

        private String getImagePath(int position) {
            // The path stays empty when the adapter has no source.
            String path = "";
            if (imageSource != null) {
                path = imageSource.getPath(position);
            }
            return path;
        }

    }

    final class ItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
            // Forwards only the position; the host maps it to an image through its own
            // ImageSource.
            if (pickListener != null) pickListener.onImageClick(position);
        }

    }

//factory
    public static ImageGridFragment newInstance(String mainLabel, String subLabel, boolean isPro) {
        final ImageGridFragment frag = new ImageGridFragment();

        Bundle bundle = new Bundle();
        bundle.putString("mainLabel", mainLabel);
        bundle.putString("subLabel", subLabel);
        // The column count is fixed at 4 here, and onCreateView also defaults to 4 when it is
        // absent.
        bundle.putInt("columnNumber", 4);
        bundle.putBoolean("isPro", isPro);

        frag.setArguments(bundle);

        return frag;
    }

//interface
    public interface ImagePickListener {
        void onImageClick(int position);
    }

    public interface ImageSource {
        /**
         * Read before the adapter is built and again to clamp the restored scroll position.
         */
        int getCount2 ();
        String getPath (int position);
    }
}
