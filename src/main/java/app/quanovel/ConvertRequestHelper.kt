package app.quanovel

/** Helper of the document screen's conversion request; the request itself is built in place. */
class ConvertRequestHelper
