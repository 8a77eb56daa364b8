package com.tencent.tws.qrom.animation.ease;

/**
 * Sine动画淡入淡出的实现类
 *
 */
public class SineEaseInOut extends BaseEase {
	/**
	 * Sine动画淡入淡出构造函数，
	 * @param instance instance应当大于0
	 */
	public SineEaseInOut(float instance) {
		// instance is handed to BaseEase unchanged; the constructor does no check of its own.
		super(instance);
	}
	
	/**
	 * 重写calculate()方法，实现Sine动画效果
	 * 
	 * @param times     当前时间点
	 * @param begin     属性的起始值
	 * @param change    属性的变化量
	 * @param duration  动画的持续时间
	 */
	@Override
	public Float calculate(float times, float begin, float change, float duration) {
		// cos runs from 1 down to -1, so the result goes from begin to begin + change. At the
		// midpoint cos(PI/2) = 0 gives begin + change / 2. A duration of 0 yields NaN.
		return  -change / 2 * ((float) Math.cos((Math.PI * times) / duration) - 1) + begin;
	}

}
