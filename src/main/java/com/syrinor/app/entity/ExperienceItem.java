package com.syrinor.app.entity;

import java.io.Serializable;

/**
 * An entry of AngelItem's work or education history.
 */
public class ExperienceItem implements Serializable {
}
