package com.syrinor.app.entity;

import java.io.Serializable;

/**
 * A live stream of a fishing field (live/?model=list).
 */
public class FieldLiveBean implements Serializable {
}
