/*
 * Holds a private stack of BaseLayoutFragment instances, empty when the object is created.
 */
package com.ixsadex.ahwal.forecast.service;

import com.ixsadex.ahwal.ui.fragments.BaseLayoutFragment;

import java.util.Stack;

public class FragmentHistory {

    private Stack<BaseLayoutFragment> fragmentStack = new Stack<>();

}
