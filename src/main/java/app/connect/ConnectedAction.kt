package app.connect

/** The connection screen's TV answered: the view model's [Connected] transition. */
typealias ConnectedAction = Connected
