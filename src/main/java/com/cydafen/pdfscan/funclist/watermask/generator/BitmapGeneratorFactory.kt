/*
 * Picks a watermark bitmap generator and a matching card model for each card type. createGenerator
 * first looks up the model through getCardModel, then chooses a generator class for the type.
 * Card-like types get CardBitmapGenerator, several get MaskedBitmapGenerator, and the two default
 * types use generators that take no model.
 */
package com.cydafen.pdfscan.funclist.watermask.generator

import com.cydafen.pdfscan.common.CardModel
import shared.base.main.feature.watermark.generator.BitmapGenerator
import shared.base.main.feature.watermark.generator.impl.CardBitmapGenerator
import shared.base.main.feature.watermark.generator.impl.DefaultBitmapGenerator
import shared.base.main.feature.watermark.generator.impl.MaskedBitmapGenerator
import shared.base.main.feature.watermark.generator.impl.PlainBitmapGenerator

object BitmapGeneratorFactory {

    /**
     * A null type is handled like DEFAULT, so callers may pass null and still get the default
     * generator.
     */
    fun createGenerator(type: CardType?): BitmapGenerator {
        val cardModel = getCardModel(type)
        return when(type) {
            CardType.ID_CARD -> CardBitmapGenerator(cardModel)
            CardType.ACCOUNT_BOOK -> CardBitmapGenerator(cardModel)
            CardType.SINGLE_CARD -> MaskedBitmapGenerator(cardModel)
            CardType.BANK_CARD -> CardBitmapGenerator(cardModel)
            // DEFAULT and null return before the looked-up model is used, so the IDCard fallback
            // from getCardModel is fetched but ignored here.
            CardType.DEFAULT, null -> return DefaultBitmapGenerator()
            CardType.DEFAULT_IMG -> return PlainBitmapGenerator()
            CardType.STUDENT_CARD -> MaskedBitmapGenerator(cardModel)
            CardType.DRIVER_LICENSE -> CardBitmapGenerator(cardModel)
            CardType.PASSPORT -> CardBitmapGenerator(cardModel)
            // FANGCHAN_ZHENG is the only type that passes false as the second argument to
            // MaskedBitmapGenerator.
            CardType.FANGCHAN_ZHENG -> MaskedBitmapGenerator(cardModel, false)
        }
    }

    /**
     * The when is exhaustive over the enum plus null, so adding a CardType fails to compile until
     * both functions map it.
     */
    fun getCardModel(type: CardType?): CardModel {
        return when(type) {
            CardType.ID_CARD -> CardModel.D300.IDCard
            CardType.ACCOUNT_BOOK -> CardModel.D300.AccountBookCard
            CardType.SINGLE_CARD -> CardModel.D300.Single_Card
            CardType.BANK_CARD -> CardModel.D300.BankCard
            // DEFAULT, DEFAULT_IMG and null fall back to the IDCard model, so every type returns a
            // non-null model.
            CardType.DEFAULT,
            CardType.DEFAULT_IMG,
            null -> CardModel.D300.IDCard
            CardType.STUDENT_CARD -> CardModel.D300.StudentCard
            CardType.DRIVER_LICENSE -> CardModel.D300.DriverCard
            CardType.PASSPORT -> CardModel.D300.PassportCard
            CardType.FANGCHAN_ZHENG -> CardModel.D300.FangchanZheng
        }
    }

    enum class CardType {
        ID_CARD,
        ACCOUNT_BOOK,
        SINGLE_CARD,
        BANK_CARD,
        DEFAULT,
        DEFAULT_IMG,
        STUDENT_CARD,
        DRIVER_LICENSE,
        PASSPORT,
        FANGCHAN_ZHENG
    }
}
