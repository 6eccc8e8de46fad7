package com.evsatix.ningxia.eyesight.ui.fragment.dialog;

/**
 * Shown when the account has no bound student: InfoDialog's message and its single button.
 */
public class EmptyStudentDialog extends InfoDialog {
}
