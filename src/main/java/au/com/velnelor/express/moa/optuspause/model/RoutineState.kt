package au.com.velnelor.express.moa.optuspause.model

import p4.c_2

/**
 * Each constant carries its own annotated code, so reordering the constants does not change the
 * codes.
 */
enum class RoutineState {

    @c_2("0")
    INACTIVE,

    @c_2("1")
    ACTIVE,

    @c_2("2")
    ERROR
}
