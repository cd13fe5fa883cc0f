package app.core

/** The remote live catalog's version answer: its version text and channel count (-1 when not given). */
data class CatalogVersion(val version: String, val channelCount: Int = -1)
