// TEMPORARY: the home tab's screen (the dashboard, issue "Home tab") is written here with its parts in
// app/home/listeners; until then the tab is empty.
package net.obdavik.user.ui.home

import androidx.fragment.app.Fragment

class HomeFragment : Fragment()
