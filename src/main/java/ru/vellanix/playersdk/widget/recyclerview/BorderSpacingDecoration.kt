/*
 * Holds only a nested Type enum with HEADER and FOOTER values.
 */
package ru.vellanix.playersdk.widget.recyclerview

class BorderSpacingDecoration {
	
	enum class Type {
		HEADER,
		FOOTER,
	}
}
