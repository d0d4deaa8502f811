/*
 * Marks the module for data binding build-time processing; the class has no members.
 */
package com.syrinor.app;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
}
