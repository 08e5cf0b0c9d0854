package app.databinding

/** The TV apps page's binding, under the name the page and its animations use. */
typealias ActivityLearnMoreBinding = databinding.FragmentAllAppsBinding
