package com.evsatix.ningxia.eyesight.entity.event;

/**
 * 切换学生成功
 */
public class ChangeStudentEvent {
}
