package com.evsatix.ningxia.eyesight.entity.event;

/**
 * 添加学生成功
 */
public class AddStudentEvent {
}
