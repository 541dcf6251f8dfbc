/*
 * Final subclass of AdController that adds no members of its own.
 */
package com.selvovo.rapid.alpha.drill.lite.function.result;

import com.selvovo.rapid.alpha.drill.lite.function.base.AdController;

public final class CompleteResultPage extends AdController {}
