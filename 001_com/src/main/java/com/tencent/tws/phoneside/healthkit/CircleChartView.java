/*
 * Draws a heart-rate history as one column per day over the last 7 or 30 days ending today, with
 * date labels under the columns. setHealthValue supplies per-day maximum and minimum bpm arrays
 * and the day count, then asks for a redraw and a new layout because the view's height depends on
 * the day count. onDraw creates its paints once and hands off to drawCircleChart. drawCircleChart
 * picks sizes for the day count, then for each day stacks one dot per 10 bpm and, when maximum and
 * minimum fall in different tens, a bar coloured by the 50 and 150 bpm bands.
 */
package com.tencent.tws.phoneside.healthkit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.tws.devicemanager.R;

import java.util.Calendar;

import qrom.component.log.QRomLog;

public class CircleChartView extends View {
	
	private static final String TAG = "CircleChartView";
	
	private Paint mPaint,mNumberPaint;
	private int middleCircleRadius,bigCircleRadius;
	private int mCircleMarginVertical, mCircleMarginBottomFromNumber;
	private int mMarginBetweenNumber;
	private int mSmallColor,mMiddleColor,mBigColor;
	private int mNumberTextSize,mNumberNormalColor,mNumberMaxMinColor;
	private int[] mMaxValues = new int[]{};
	private int[] mMinValues = new int[]{};
	/**
	 * Measured from the glyph "7" at the number text size; text_height reserves label room at the
	 * bottom and text_width nudges label positions by digit count.
	 */
	private int text_height = 0;
	private int text_width = 0;
	private int mUnitDp;
	int viewHeight ;
	
	private int mNumberTextLeftPadding;
	
	/**
	 * Index of the next middle column that gets a label in the 30-day view; advanced while
	 * drawing, so it is reset at the start of every draw.
	 */
	private int m30DaysTextStartPos = 9;
	
	public static final int CIRCLE_BPM = 10;
	/**
	 * Same bounds as the literal 50 and 150 that drawCircleChart uses to pick colours.
	 */
	public static final int HEART_COUNT_THRESHOLD_FASTER = 150;
	public static final int HEART_COUNT_THRESHOLD_SLOWER = 50;
	public static final int HISTORY_7_Days = 7;
	public static final int HISTORY_30_Days = 30;
	private int mDays = HISTORY_7_Days;
	
	public CircleChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CircleChartView(Context context) {
		super(context);
		init(context);
	}
	
	public CircleChartView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}
	
	private void init(Context context){
		setWillNotDraw(false);
		
		middleCircleRadius = getResources().getDimensionPixelSize(R.dimen.circle_middle_radius);
		bigCircleRadius = getResources().getDimensionPixelSize(R.dimen.circle_big_radius);
		
		mCircleMarginVertical = getResources().getDimensionPixelSize(R.dimen.circle_vertical_margin_7);
		mMarginBetweenNumber = getResources().getDimensionPixelSize(R.dimen.circle_margin_between_number_7);
		mSmallColor = getContext().getResources().getColor(R.color.small_circle);
		mMiddleColor = getContext().getResources().getColor(R.color.middle_circle);
		mBigColor = getContext().getResources().getColor(R.color.big_circle);
		mNumberTextSize = getResources().getDimensionPixelSize(R.dimen.text_circle_chart_number);
		
		mNumberTextLeftPadding = (int)(9 * getResources().getDisplayMetrics().density);
		mUnitDp = (int)(1 * getResources().getDisplayMetrics().density);
		Paint mHeightTextpaint = new Paint();
		Rect bounds=new Rect();
		mHeightTextpaint.setTypeface(Typeface.DEFAULT);//设置字体样式
		mHeightTextpaint.setTextSize(mNumberTextSize);
		String text="7";
		mHeightTextpaint.getTextBounds(text,0,text.length(),bounds);
		text_height = bounds.height();//矩形的高
		text_width = bounds.width();//矩形的宽
		QRomLog.i(TAG, "text_height = "+text_height+",text_width = "+text_width+",mNumberTextSize = "+mNumberTextSize);
		mNumberNormalColor = getResources().getColor(R.color.text_number_normal);
		mNumberMaxMinColor = getResources().getColor(R.color.text_number_maxmin);
		
		mCircleMarginBottomFromNumber = getResources().getDimensionPixelSize(R.dimen.circle_margin_bottom_from_number);
	}
	
	/**
	 * 设置需要显示的值
	 * @param maxValue
	 * @param minValue
	 * @param max
	 * @param days
	 */
	public void setHealthValue(int[] maxValue,int[] minValue,int max,int days){
		// Stores the arrays themselves, so the caller's later edits show on the next draw. Both
		// arrays need at least days entries unless maxValue is empty.
		this.mMaxValues = maxValue;
		this.mMinValues = minValue;
		mDays = days;
		invalidate();
		this.requestLayout();
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int minimumWidth = getSuggestedMinimumWidth();
		int measuredWidth = resolveMeasured(widthMeasureSpec, minimumWidth);
		// Height is a fixed dimension: the 7-day one when days is 7, the 30-day one for any other
		// value. Width comes from resolveMeasured with the suggested minimum width as desired
		// size.
		setMeasuredDimension(measuredWidth, mDays == CircleChartView.HISTORY_7_Days ? 
				getResources().getDimensionPixelSize(R.dimen.circleChart_view_height_7)
				: getResources().getDimensionPixelSize(R.dimen.circleChart_view_height_30));
	}

	/**
	 * UNSPECIFIED yields desired, AT_MOST the smaller of spec size and desired, and EXACTLY the
	 * spec size.
	 */
	private int resolveMeasured(int measureSpec, int desired) {
		int result = 0;
		int specSize = MeasureSpec.getSize(measureSpec);
		switch (MeasureSpec.getMode(measureSpec)) {
			case MeasureSpec.UNSPECIFIED:
				result = desired;
				break;
			case MeasureSpec.AT_MOST:
				result = Math.min(specSize, desired);
				break;
			default:
				result = specSize;
		}
		return result;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if ( mPaint == null ){
			mPaint = new Paint();
			mPaint.setAntiAlias(true);
			mPaint.setStrokeCap(Paint.Cap.BUTT);
			mPaint.setStyle(Paint.Style.FILL);
		}
		if (mNumberPaint == null) {
			mNumberPaint = new Paint();
			mNumberPaint.setTextSize(mNumberTextSize);
			mNumberPaint.setColor(mNumberNormalColor);
		}
		drawCircleChart(canvas);
	}
	
	private void drawCircleChart(Canvas c){
		m30DaysTextStartPos = 9;
		// An empty maximum array means no data: a message is centred on half of the
		// circleChart_view_weight dimension and nothing else is drawn. The grey colour set here
		// stays on mNumberPaint until a draw with data resets it before each label.
		if (mMaxValues.length == 0) {
			mNumberPaint.setColor(getResources().getColor(R.color.text_heartrate_no_data));
			Rect bounds=new Rect();
			String text;
			if (mDays == HISTORY_7_Days) {
				text =getResources().getString(R.string.rencently_no_heartrate_data_7days);
			}else {
				text = getResources().getString(R.string.rencently_no_heartrate_data_30days);
			}
			mNumberPaint.getTextBounds(text,0,text.length(),bounds);
			int width=bounds.width();
			int widthWeight = getResources().getDimensionPixelSize(R.dimen.circleChart_view_weight)/2;
			int heightNodata = getResources().getDimensionPixelSize(R.dimen.circle_heartrate_no_data);
			c.drawText(text, widthWeight - width / 2, heightNodata, mNumberPaint);
			return ;
		}
		
		int x = 0;
		int xMargin =0;
		// For 30 days both radii step down one size and spacing tightens. Any other day count
		// leaves x and xMargin at 0 and keeps the previous sizes.
		if (mDays == CircleChartView.HISTORY_7_Days) {
			x = getResources().getDimensionPixelSize(R.dimen.circle_margin_left_tolerance_7);
			xMargin = getResources().getDimensionPixelSize(R.dimen.circle_margin_between_horizon_7);
			bigCircleRadius = getResources().getDimensionPixelSize(R.dimen.circle_big_radius);
			middleCircleRadius = getResources().getDimensionPixelSize(R.dimen.circle_middle_radius);
			mCircleMarginVertical = getResources().getDimensionPixelSize(R.dimen.circle_vertical_margin_7);
			mMarginBetweenNumber =getResources().getDimensionPixelSize(R.dimen.circle_margin_between_number_7);
		}else if (mDays == CircleChartView.HISTORY_30_Days) {
			x = getResources().getDimensionPixelSize(R.dimen.circle_margin_left_tolerance_30);
			xMargin = getResources().getDimensionPixelSize(R.dimen.circle_margin_between_horizon_30);
			bigCircleRadius = getResources().getDimensionPixelSize(R.dimen.circle_middle_radius);
			middleCircleRadius = getResources().getDimensionPixelSize(R.dimen.circle_small_radius);
			
			mCircleMarginVertical = getResources().getDimensionPixelSize(R.dimen.circle_vertical_margin_30);
			mMarginBetweenNumber =getResources().getDimensionPixelSize(R.dimen.circle_margin_between_number_30);
		}
		
		Calendar calendar = Calendar.getInstance();
		// Starts mDays - 1 days back so the last column is today; with 7 days, column 0 is six
		// days ago.
		calendar.add(Calendar.DAY_OF_YEAR, -mDays + 1);
		for( int i = 0;i < mDays ; i++){
			//起点
			int startCircleHeight = getHeight() - (mCircleMarginBottomFromNumber + text_height) - middleCircleRadius;
			int maxBpm = mMaxValues[i], minBpm = mMinValues[i];
			//一个点
			if (maxBpm < 10 && minBpm < 10 ) {
				mPaint.setColor(mNumberNormalColor);
				c.drawCircle(x, startCircleHeight, middleCircleRadius, mPaint);
			}else {
				// One dot per full 10 bpm of maxBpm, all in one colour: big colour outside
				// 50..150, middle colour inside. The last dot is drawn with the big radius, lifted
				// so its bottom edge lines up with a middle dot's. For maxBpm 72, j runs 0 to 6:
				// six middle dots, then at SubTract 12 one big dot on top.
				if (hasOneRecord(maxBpm, minBpm)) {
					for (int j = 0; j < maxBpm/10; j++) {
					if (maxBpm == 0 || maxBpm < 50 || maxBpm > 150) {
						mPaint.setColor(mBigColor);
					}else {
						mPaint.setColor(mMiddleColor);
					}
					int SubTract = maxBpm - 10*j;
					if (SubTract < 20) {
						startCircleHeight = (startCircleHeight - bigCircleRadius + middleCircleRadius);
						c.drawCircle(x, startCircleHeight , bigCircleRadius, mPaint);
					}else {
						c.drawCircle(x, startCircleHeight, middleCircleRadius, mPaint);
						startCircleHeight = startCircleHeight - (middleCircleRadius*2 + mCircleMarginVertical);
					}
					}
				}else {
					// Different tens: the base stack counts minBpm instead, then a bar rises from
					// the top dot's centre by getDiffOfMaxMin pixels, split into bands below 50,
					// from 50 to 150, and above 150, and capped with a big-radius circle.
					for(int j = 0 ; j < minBpm/10 ; j++){
						if (minBpm ==0 || minBpm < 50 || minBpm > 150) {
							mPaint.setColor(mBigColor);
						}else {
							mPaint.setColor(mMiddleColor);
						}
						
						int SubTract = minBpm - 10*j;
						if (SubTract < 20) {
							startCircleHeight = (startCircleHeight - bigCircleRadius + middleCircleRadius);
							c.drawCircle(x, startCircleHeight , bigCircleRadius, mPaint);
						}else {
							c.drawCircle(x, startCircleHeight, middleCircleRadius, mPaint);
							startCircleHeight = startCircleHeight - (middleCircleRadius*2 + mCircleMarginVertical);
						}
					}
					if (maxBpm < 50) {
						mPaint.setColor(mBigColor);
						int subtract = getDiffOfMaxMin(maxBpm, minBpm);
						int top = startCircleHeight - subtract;
						int bottom = startCircleHeight;
						Rect r1 = new Rect(x - bigCircleRadius, top,
								x + bigCircleRadius, bottom);
						c.drawRect(r1, mPaint);
						c.drawCircle(x, top, bigCircleRadius, mPaint);
					}else if (maxBpm <= 150) {
						// Example with minBpm 32 and maxBpm 88: the big-colour part is (5 - 3) *
						// 10 = 20 high, then the middle colour runs up to (8 - 3) * 10 = 50 above
						// the start.
						if (minBpm < 50) {
							mPaint.setColor(mBigColor);
							int subtract = getDiffOfMaxMin(50, minBpm);
							int top = startCircleHeight - subtract;
							int bottom = startCircleHeight;
							Rect r1 = new Rect(x - bigCircleRadius, top,
									x + bigCircleRadius, bottom);
							c.drawRect(r1, mPaint);
							mPaint.setColor(mMiddleColor);
							int top2 = startCircleHeight - getDiffOfMaxMin(maxBpm, minBpm);
							Rect r2 = new Rect(x - bigCircleRadius, top2, x + bigCircleRadius, top);
							c.drawRect(r2, mPaint);
							c.drawCircle(x, top2, bigCircleRadius, mPaint);
						}else {
							mPaint.setColor(mMiddleColor);
							int subtract = getDiffOfMaxMin(maxBpm, minBpm);
							int top = startCircleHeight - subtract;
							int bottom = startCircleHeight;
							Rect r1 = new Rect(x - bigCircleRadius, top,
									x + bigCircleRadius, bottom);
							c.drawRect(r1, mPaint);
							c.drawCircle(x, top, bigCircleRadius, mPaint);
						}
					}else {
						// Three bands stacked upward: below 50, 50 to 150, and 150 up to maxBpm.
						if (minBpm < 50) {
							mPaint.setColor(mBigColor);
							int subtract = getDiffOfMaxMin(50, minBpm);
							int top = startCircleHeight - subtract;
							int bottom = startCircleHeight;
							Rect r1 = new Rect(x - bigCircleRadius, top,
									x + bigCircleRadius, bottom);
							c.drawRect(r1, mPaint);
							
							mPaint.setColor(mMiddleColor);
							int top2 = startCircleHeight - getDiffOfMaxMin(150, minBpm);
							Rect r2 = new Rect(x - bigCircleRadius, top2, x + bigCircleRadius, top);
							c.drawRect(r2, mPaint);
							
							mPaint.setColor(mBigColor);
							int top3 = startCircleHeight - getDiffOfMaxMin(maxBpm, minBpm);
							Rect r3 = new Rect(x - bigCircleRadius, top3, x + bigCircleRadius, top2);
							c.drawRect(r3, mPaint);
							c.drawCircle(x, top3, bigCircleRadius, mPaint);
						}else if (minBpm <= 150) {
							mPaint.setColor(mMiddleColor);
							int subtract = getDiffOfMaxMin(150, minBpm);
							int top = startCircleHeight - subtract;
							int bottom = startCircleHeight;
							Rect r1 = new Rect(x - bigCircleRadius, top,
									x + bigCircleRadius, bottom);
							c.drawRect(r1, mPaint);
							mPaint.setColor(mBigColor);
							int top2 = startCircleHeight - getDiffOfMaxMin(maxBpm, minBpm);
							Rect r2 = new Rect(x - bigCircleRadius, top2, x + bigCircleRadius, top);
							c.drawRect(r2, mPaint);
							c.drawCircle(x, top2, bigCircleRadius, mPaint);
	
						}else {
							mPaint.setColor(mBigColor);
							int subtract = getDiffOfMaxMin(maxBpm, minBpm);
							int top = startCircleHeight - subtract;
							int bottom = startCircleHeight;
							Rect r1 = new Rect(x - bigCircleRadius, top,
									x + bigCircleRadius, bottom);
							c.drawRect(r1, mPaint);
							c.drawCircle(x, top, bigCircleRadius, mPaint);
						}
					}
				}
			}
			
			/////////////////////////////////数字
			mNumberPaint.setColor(mNumberNormalColor);
			// Calendar months are zero-based, hence the + 1.
			int mounth_of_years = calendar.get(Calendar.MONTH) + 1;
			int days_of_mounth = calendar.get(Calendar.DAY_OF_MONTH);
			
			// The first and last columns get a full month-and-day label. The last one's x offset
			// depends on whether month and day have one or two digits, using the width of one
			// digit.
			if (i == 0) {
				
				c.drawText(mounth_of_years +getResources().getString(R.string.month_of_years) + days_of_mounth+
						getResources().getString(R.string.days_of_mounth),mDays == CircleChartView.HISTORY_7_Days ? mNumberTextLeftPadding + 7*mUnitDp : mNumberTextLeftPadding / 2, getHeight() - mUnitDp, mNumberPaint);
			}else if (i == mDays - 1) {
				if (mDays == CircleChartView.HISTORY_7_Days) {
					if (mounth_of_years < 10 && days_of_mounth <10) {
						c.drawText(mounth_of_years +getResources().getString(R.string.month_of_years) + days_of_mounth+
								getResources().getString(R.string.days_of_mounth),x - mNumberTextLeftPadding- 6*mUnitDp + 2*text_width, getHeight() - mUnitDp, mNumberPaint);
					}else if (mounth_of_years >= 10 && days_of_mounth >= 10){
						c.drawText(mounth_of_years +getResources().getString(R.string.month_of_years) + days_of_mounth+
								getResources().getString(R.string.days_of_mounth),x - mNumberTextLeftPadding- 8*mUnitDp, getHeight() - mUnitDp, mNumberPaint);
					}else {
						c.drawText(mounth_of_years +getResources().getString(R.string.month_of_years) + days_of_mounth+
								getResources().getString(R.string.days_of_mounth),x - mNumberTextLeftPadding - (7*mUnitDp) + text_width, getHeight() - mUnitDp, mNumberPaint);
					}
				} else {
					if (mounth_of_years < 10 && days_of_mounth <10) {
						c.drawText(mounth_of_years +getResources().getString(R.string.month_of_years) + days_of_mounth+
								getResources().getString(R.string.days_of_mounth),x - (5*mNumberTextLeftPadding) + 2*text_width, getHeight() - mUnitDp, mNumberPaint);
					}else if (mounth_of_years >= 10 && days_of_mounth >= 10){
						c.drawText(mounth_of_years +getResources().getString(R.string.month_of_years) + days_of_mounth+
								getResources().getString(R.string.days_of_mounth),x - (5*mNumberTextLeftPadding) - (2*mUnitDp), getHeight() - mUnitDp, mNumberPaint);
					}else {
						c.drawText(mounth_of_years +getResources().getString(R.string.month_of_years) + days_of_mounth+
								getResources().getString(R.string.days_of_mounth),x - (5*mNumberTextLeftPadding) + text_width - mUnitDp, getHeight() - mUnitDp, mNumberPaint);
					}
				}
			}else {
				// Middle columns show only the day number, shifted left less when it has one
				// digit. In the 30-day view only columns 9, 13, 17 and 21 are labelled: the
				// position grows by 4 and the i < 24 check stops it.
				if (mDays == CircleChartView.HISTORY_7_Days) {
					if (days_of_mounth < 10) {
						c.drawText(days_of_mounth + ""  ,x - (mNumberTextLeftPadding/2) ,getHeight() - mUnitDp, mNumberPaint);							
					}else {
						c.drawText(days_of_mounth + ""  ,x - mNumberTextLeftPadding  ,getHeight() - mUnitDp, mNumberPaint);							
					}
				}else if (mDays == CircleChartView.HISTORY_30_Days) {
					if ((i == m30DaysTextStartPos) && i < 24) {
						m30DaysTextStartPos += 4;
						if (days_of_mounth < 10) {
							c.drawText(days_of_mounth + ""  ,x - (mNumberTextLeftPadding/2) ,getHeight() - mUnitDp, mNumberPaint);							
						}else {
							c.drawText(days_of_mounth + ""  ,x - (mNumberTextLeftPadding)  ,getHeight() - mUnitDp, mNumberPaint);							
						}
					}					
				}
			}
			
			// Moves the date and x to the next column in step, so each label matches its column's
			// day.
			calendar.add(Calendar.DAY_OF_YEAR, 1);
			x += xMargin;
		}
		
	}

	/**
	 * Subtracts whole tens and uses the result directly as a pixel height: (95, 62) gives (9 - 6)
	 * * 10 = 30.
	 */
	private int getDiffOfMaxMin(int max, int min) {
		return (max/10 - min/10)* 10;
	}
	
	/**
	 * True when both values are equal or share the same tens, or when only the maximum reaches 10;
	 * those days are drawn as a single dot stack with no bar.
	 */
	private boolean hasOneRecord(int max, int min){
		int result = max - min;
		if (result == 0 || ((max >= 10) && (min < 10)) || max/10  == min/10) {
			return true;
		}
		return false;
	}
}
