package guide

/** The pages of the setup guide. */
class GuideAdapter
