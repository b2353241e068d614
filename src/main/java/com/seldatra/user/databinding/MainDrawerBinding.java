/*
 * Abstract base for a drawer screen. It exposes the DrawerLayout, an included AppBarBinding, the
 * side panel and the menu RecyclerView as public fields, and forwards the first three constructor
 * arguments to ViewDataBinding.
 */
package com.seldatra.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MainDrawerBinding extends ViewDataBinding {

	// views
	@NonNull
	public final DrawerLayout drawerLayout;

	@NonNull
	public final AppBarBinding toolbarBinding;
	@NonNull
	public final LinearLayout sideLayout;
	@NonNull
	public final RecyclerView menuList;

	protected MainDrawerBinding(Object bindingComponent, View root, int localFieldCount, DrawerLayout drawerLayout, AppBarBinding toolbarBinding, LinearLayout sideLayout, LinearLayout containerLayout, RecyclerView menuList) {
		super(bindingComponent, root, localFieldCount);
		this.drawerLayout = drawerLayout;

		this.toolbarBinding = toolbarBinding;
		// Makes this binding the app bar binding's container, so rebind requests from the app bar
		// go through this binding.
		setContainedBinding(toolbarBinding);
		this.sideLayout = sideLayout;
		this.menuList = menuList;
	}
}
