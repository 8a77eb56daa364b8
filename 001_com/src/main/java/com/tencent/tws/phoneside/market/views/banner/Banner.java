/*
 * Hosts a pager of store banners, loops through them automatically and forwards taps to an
 * optional listener. The constructor reads styled attributes. onFinishInflate finds the pager by
 * the configured id, relays its page events and creates the AutoPlayer, so play, pause and
 * setTimeInterval need inflation finished first. setSource swaps the adapter's list and installs a
 * fixed-duration scroller. Touch handling pauses auto play while a finger is down and uses the
 * swipe angle to decide whether the enclosing view may take the gesture.
 */
package com.tencent.tws.phoneside.market.views.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.android.volley.toolbox.NetworkImageView;
import com.tencent.tws.devicemanager.R;
import com.tencent.tws.phoneside.market.datamodel.StoreImageLoaderCreator;
import com.tencent.tws.phoneside.market.views.NoContinuousClickListener;
import com.tencent.tws.phoneside.store.protocol.StoreBannerInfo;
import com.tencent.tws.qrom.support.v4.view.ViewPager;

import java.lang.reflect.Field;
import java.util.List;

import qrom.component.log.QRomLog;

public class Banner extends RelativeLayout{
    
    public interface BannerItemClickListener{
        void onBannerItemClicked(StoreBannerInfo storeBannerInfo);
    }
    private static final String TAG = "Banner";
    ViewPager mViewPager;
    protected int mIdForViewPager;
    protected int mTimeInterval = 3*1000;
    /**
     * This is a duration in milliseconds that FixedSpeedScroller uses for every page scroll.
     */
    protected int mScroolSpeed = 1000;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    InnerAdapter mBannerAdapter = new InnerAdapter();
    private AutoPlayer mAutoPlayer;
    private BannerItemClickListener mBannerItemClickListener;


    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Banner, 0, 0);
        if(array != null){
            // attribute indices: 0 view pager id, 1 time interval, 2 scroll speed
            if(array.hasValue(0)){
                mIdForViewPager = array.getResourceId(0, 0);
            }
            if (array.hasValue(2)){
                mScroolSpeed = array.getInt(2,mScroolSpeed);
            }
            // Unlike the other two attributes, the interval is read without a presence check;
            // getInt falls back to the 3 second default.
            mTimeInterval = array.getInt(1, mTimeInterval);
            array.recycle();
        }
    }

    private void initData() {
        mViewPager.setAdapter(mBannerAdapter);
        mAutoPlayer = new AutoPlayer(mPlayable);
        mAutoPlayer.setTimeInterval(mTimeInterval);
    }
    
    public void setBannerItemClickListener(BannerItemClickListener listener){
        mBannerItemClickListener = listener;
    }
    
    private AutoPlayer.Playable mPlayable = new AutoPlayer.Playable() {
        
        @Override
        public void playNext() {
            int current = mViewPager.getCurrentItem();
            // Always moves forward with animation; the adapter's huge count lets this continue
            // instead of wrapping back to page 0.
            mViewPager.setCurrentItem(current+1,true);
        }
        
        @Override
        public int getTotal() {
            return mBannerAdapter.getCount();
        }
        @Override
        public int getCurrent() {
            return mViewPager.getCurrentItem();
        }
    };

    /**
     * Presents the list as an effectively endless strip: with two or more items the count is
     * Integer.MAX_VALUE and positions map to items by modulo.
     */
    class InnerAdapter extends BannerAdapter {
        private List<StoreBannerInfo> mDataList;
        
        public InnerAdapter(){
        }

        public void setData(List<StoreBannerInfo> data) {
            mDataList = data;
        }
        
        public StoreBannerInfo getItem(int position){
            // For example, with 3 banners position 7 shows item 7 % 3 = 1.
            return mDataList == null ? null : mDataList.get(getPositionForIndicator(position));
        }

        @Override
        public int getCount() {
            if (null == mDataList || mDataList.isEmpty()) {
                return 0;
            }
            int count = mDataList.size();
            // A single banner keeps a count of 1, which AutoPlayer.play treats as nothing to loop.
            return count == 1 ? count : Integer.MAX_VALUE;
        }

        @Override
        public View getView(LayoutInflater layoutInflater, int position) {
            View view = layoutInflater.inflate(R.layout.banner_item, null);
            StoreBannerInfo bannerInfo = getItem(position);
            NetworkImageView mRoundedImageView = (NetworkImageView) view.findViewById(R.id.banner_item_image);
            mRoundedImageView.setAdjustViewBounds(false);
            mRoundedImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Spaces in the picture URL are escaped as %20. The tag set below is what the click
            // listener passes outward.
            mRoundedImageView.setImageUrl(bannerInfo.getPicUrl().replaceAll(" ", "%20"), StoreImageLoaderCreator.getInstance().getImageloader());
            mRoundedImageView.setDefaultImageResId(R.drawable.store_banner_default_icon);
            view.setTag(bannerInfo);
            view.setOnClickListener(mClickItemListener);
            return view;
        }

        @Override
        public int getPositionForIndicator(int position) {
            return mDataList == null || mDataList.size() == 0 ? 0 : position % mDataList.size();
        }
    }
    
    private OnClickListener mClickItemListener = new NoContinuousClickListener() {
        @Override
        public void onContinuousClick(View view) {
            // The StoreBannerInfo comes from the tag set in getView; without a registered listener
            // the tap is only logged.
            if(mBannerItemClickListener == null){
                QRomLog.i(TAG,"NO BannerItemClickListener , no dispatch event !! ");
                return;
            }
            mBannerItemClickListener.onBannerItemClicked((StoreBannerInfo) view.getTag());
        };
    };
    
    /**
     * 在触摸事件中处理轮播图的自动停止和广告条触摸冲突
     */
    private float xDown;
    private float xMove;
    private float yDown;
    private float yMove;

    /**
     * 所有触摸事件先由该父控件处理，如果判断手指滑动的角度小于指定角度再放下自由运行机制，这么上级控件就不执行拦截，否则拦截
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            xDown = ev.getX();
            yDown = ev.getY();
            // On a press the parent is told not to intercept, so the pager keeps the gesture until
            // the move direction is known.
            getParent().requestDisallowInterceptTouchEvent(true);
            break;
        case MotionEvent.ACTION_MOVE:
            xMove = ev.getX();
            yMove = ev.getY();
            int distanceX = (int) (xMove - xDown);
            int distanceY = (int) (yMove - yDown);
            // Above 70 degrees the swipe is mostly vertical and the parent may intercept it. For
            // example, dx 10, dy 40 gives about 76 degrees, while dx 40, dy 10 gives about 14 and
            // stays with the pager.
            if (getTrackerAngle(distanceX, distanceY) > 70) {
                getParent().requestDisallowInterceptTouchEvent(false);
            } else {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            break;
        }
        return super.onInterceptTouchEvent(ev);
    }
    
    private double getTrackerAngle(int x, int y){
        int absX = Math.abs(x);
        int aboY = Math.abs(y);
        // Absolute offsets keep the result between 0 (horizontal) and 90 (vertical) for any
        // direction; a zero move gives 0 and counts as horizontal.
        return Math.atan2(aboY, absX)/Math.PI*180;
    } 
    
    /**
     * Both require onFinishInflate to have created mAutoPlayer.
     */
    public void play() {
        mAutoPlayer.play();
    }
    
    public void pause() {
        mAutoPlayer.pause();
    }
    
    private OnTouchListener mViewPagerOnTouchListener;
    
    /**
     * 用于手指触摸事件的下发
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
        case MotionEvent.ACTION_DOWN:
            // The null check covers touches before onFinishInflate. Resuming on release goes
            // through play, which waits a full interval before the next page.
            if(mAutoPlayer != null){
                mAutoPlayer.pause();
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            // Releases the claim made in onInterceptTouchEvent so the parent handles the next
            // gesture normally.
            getParent().requestDisallowInterceptTouchEvent(false);
            if(mAutoPlayer != null){
                mAutoPlayer.resume();
            }
            break;
        default:
            break;
        }
        if(mViewPagerOnTouchListener!=null){
            // The extra listener only observes: its return value is ignored and the event still
            // goes through normal dispatch.
            mViewPagerOnTouchListener.onTouch(this, ev);
        }
        return super.dispatchTouchEvent(ev);
    }
    
    public void setViewPagerOnTouchListener(OnTouchListener onTouchListener) {
        this.mViewPagerOnTouchListener = onTouchListener;
    }
    
    @Override
    protected void onFinishInflate() {
        // The layout must contain a pager child whose id matches the styled attribute.
        mViewPager = (ViewPager) findViewById(mIdForViewPager);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            
            @Override
            public void onPageSelected(int index) {
                if(mOnPageChangeListener!=null){
                    mOnPageChangeListener.onPageSelected(index);
                }
            }
            
            @Override
            public void onPageScrolled(int index, float positionOffset, int pixels) {
                if(mOnPageChangeListener!=null){
                    mOnPageChangeListener.onPageScrolled(index, positionOffset, pixels);
                }
            }

			@Override
			public void onPageScrollStateChanged(int state) {
				if(mOnPageChangeListener!=null){
                    mOnPageChangeListener.onPageScrollStateChanged(state);
                }
			}
        });
        initData();
    }

    public void setTimeInterval(int timeInterval) {
        // Changes only the AutoPlayer's interval; the mTimeInterval field keeps the attribute
        // value.
        mAutoPlayer.setTimeInterval(timeInterval);
    }

    public void setSource(List<StoreBannerInfo> banners) {
        mBannerAdapter.setData(banners);
        // Playback is not started here, so callers call play afterwards. The scroller is replaced
        // with a new FixedSpeedScroller on every call.
        mBannerAdapter.notifyDataSetChanged();
        setScrollSpeed();  
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.mOnPageChangeListener = listener;
    }
    
    private void setScrollSpeed(){
        // Reflection swaps the pager's private mScroller for a FixedSpeedScroller. If the lookup
        // or assignment throws, the trace is printed and the pager keeps its existing scroller.
        try {
            Field mScroller;
            mScroller = android.support.v4.view.ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            Interpolator interpolator = new AccelerateDecelerateInterpolator();
            FixedSpeedScroller scroller = new FixedSpeedScroller(this.getContext(), interpolator ,mScroolSpeed);
            mScroller.set(this.mViewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public class FixedSpeedScroller extends Scroller {  
        private int scrollSpeed = 1000;
          
        public FixedSpeedScroller(Context context,Interpolator interpolator,int scrollSpeed) {  
            super(context);
            this.scrollSpeed = scrollSpeed;
        }  
  
        @Override  
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {  
            // The requested duration is discarded, so every scroll started here lasts scrollSpeed
            // milliseconds regardless of distance.
            super.startScroll(startX, startY, dx, dy, scrollSpeed);  
        }  
    }



    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
    
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Visibility changes are only logged; auto play is not paused here.
        String visibilityStr = "";
        switch (visibility) {
        case View.GONE:
            visibilityStr = "GONE";
            break;
        case View.INVISIBLE:
            visibilityStr  = "INVISIBLE";
            break;
        case View.VISIBLE:
            visibilityStr  = "VISIBLE";
            break;
        default:
            break;
        }
        QRomLog.i(TAG,"Banner onVisibilityChanged , visibility :"+ visibilityStr);
    }
}
