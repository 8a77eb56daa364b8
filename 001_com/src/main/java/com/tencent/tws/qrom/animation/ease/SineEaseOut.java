package com.tencent.tws.qrom.animation.ease;

/**
 * Sine动画淡出的实现类
 *
 */
public class SineEaseOut extends BaseEase {
	/**
	 * Sine动画淡出构造函数，
	 * @param instance instance应当大于0
	 */	
	public SineEaseOut(float instance) {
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
		// Equal to begin + change * sin. It goes from begin at times = 0 to begin + change
		// at times = duration; at the midpoint sin gives begin + 0.707 * change.
		return change * (float) Math.sin(times / duration * (Math.PI / 2)) + begin;
	}

}
