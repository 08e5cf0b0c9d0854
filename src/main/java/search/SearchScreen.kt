package search

/** The device search screen, as its helpers see it. */
typealias SearchScreen = com.bravovik.remoteforsamsung.search.SearchActivityNew
