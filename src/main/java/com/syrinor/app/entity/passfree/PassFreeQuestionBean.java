package com.syrinor.app.entity.passfree;

/**
 * One question of a pass-free level: the picture to judge (filepath) and its id (gid).
 */
public class PassFreeQuestionBean extends FileUpload {
}
