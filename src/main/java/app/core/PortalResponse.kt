package app.core

/** One answer of the consent portal: its text and when the server made it (epoch ms; 0 for a stored copy). */
class PortalResponse(val timestamp: Long, val text: String)
