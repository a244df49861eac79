package com.talratra.guang.content.base.scene.integral.jxw;

/** 积分墙场景里要显示的模块（场景模块只收下它）。 */
public interface JuXiangWanLabel {
}
