/*
 * Holds one parameter string per ad source, copied once from a Builder whose fields all default to
 * the empty string. Callers set only the sources they need, either through Builder or through the
 * companion build lambda, and any source left unset arrives as "". Each property reads and writes
 * through its own StringDelegate instance. The properties stay var, so they can still be changed
 * after construction.
 */
package com.xm.cmycontrol

import common.property.delegate.StringDelegate

/**
 * Parameter strings for each ad source.
 */
class AdParameter(builder: Builder) {

    /**
     * Each property gets a separate delegate instance, and none is shared with another source.
     */
    private val csjStore = StringDelegate()
    var csjAdParameter by csjStore

    private val gdtStore = StringDelegate()
    var gdtAdParameter by gdtStore
    private val mtgStore = StringDelegate()
    var mtgAdParameter by mtgStore
    private val ksStore = StringDelegate()
    var ksAdParameter by ksStore
    private val toponStore = StringDelegate()
    var toponAdParameter by toponStore
    private val vivoStore = StringDelegate()
    var vivoAdParameter by vivoStore
    private val oppoStore = StringDelegate()
    var oppoAdParameter by oppoStore
    private val owStore = StringDelegate()
    var owAdParameter by owStore
    private val xiaomiStore = StringDelegate()
    var xiaomiAdParameter by xiaomiStore
    private val klevinStore = StringDelegate()
    var klevinAdParameter by klevinStore
    private val huaweiStore = StringDelegate()
    var huaweiAdParameter by huaweiStore
    private val beiziStore = StringDelegate()
    var beiziAdParameter by beiziStore

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so every store
     * exists before these assignments go through the delegate setters.
     */
    init {
        csjAdParameter = builder.csjAdParameter
        gdtAdParameter = builder.gdtAdParameter
        mtgAdParameter = builder.mtgAdParameter
        ksAdParameter = builder.ksAdParameter
        toponAdParameter = builder.toponAdParameter
        vivoAdParameter = builder.vivoAdParameter
        oppoAdParameter = builder.oppoAdParameter
        owAdParameter = builder.owAdParameter
        xiaomiAdParameter = builder.xiaomiAdParameter
        klevinAdParameter = builder.klevinAdParameter
        huaweiAdParameter = builder.huaweiAdParameter
        beiziAdParameter = builder.beiziAdParameter
    }

    companion object {
        /**
         * With JvmStatic, Java can call AdParameter.build directly. For example, build {
         * vivoAdParameter = "x" } returns an object where every other source is "".
         */
        @JvmStatic
        fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    class Builder {
        var csjAdParameter: String = ""
        var gdtAdParameter: String = ""
        var mtgAdParameter: String = ""
        var ksAdParameter: String = ""
        var toponAdParameter: String = ""
        var vivoAdParameter: String = ""
        var oppoAdParameter: String = ""
        var owAdParameter: String = ""
        var xiaomiAdParameter: String = ""
        var klevinAdParameter: String = ""
        var huaweiAdParameter: String = ""
        var beiziAdParameter: String = ""

        /**
         * Each call creates a new AdParameter from the builder's current values, so one builder
         * can produce several independent instances.
         */
        fun build() = AdParameter(this)
    }
}
