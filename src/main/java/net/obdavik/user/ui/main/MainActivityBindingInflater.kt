/*
 * Provides one reusable function object that inflates ActivityMainBinding from whatever
 * LayoutInflater it receives.
 */
package net.obdavik.user.ui.main

import android.view.LayoutInflater
import net.obdavik.user.databinding.ActivityMainBinding

object MainActivityBindingInflater : (LayoutInflater) -> ActivityMainBinding {
    override fun invoke(p1: LayoutInflater): ActivityMainBinding {
        return ActivityMainBinding.inflate(p1)
    }
}
