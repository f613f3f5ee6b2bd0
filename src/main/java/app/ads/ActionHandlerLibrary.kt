package app.ads

import P0.C_2
import androidx.fragment.app.FragmentActivity

/**
 * Library cases of ActionHandler, moved out unchanged with the same kind numbers: the ones on
 * library classes under invented names (P0, Y0, p8).
 */
class ActionHandlerLibrary : (Any?) -> Any? {
	val kind: Int
	val target: Any?

	constructor(
		host: FragmentActivity,
		adManager: AdManager,
	) {
		this.kind = 0
		this.target = host
	}

	constructor(kind: Int, target: Any?) {
		this.kind = kind
		this.target = target
	}

	override fun invoke(value: Any?): Any? {
		when (this.kind) {
			8 -> {
				(this.target as P0.x_2).g = value as Y0.a_2
				return Unit
			}
			9 -> {
				return (this.target as C_2).f(value as P0.a_2)
			}
			else -> return (this.target as p8.f_2).b(value as Int)
		}
	}
}
