/*
 * Callback contract with three methods, each receiving a list of a different nested
 * DenominationDTO type: higher notes (with two extra ints), lower coins, and lower notes.
 */
package com.zalmevex.apblib.cms.interfaces;

import com.zalmevex.apblib.formbuilder.dto.DenominationDTO;

import java.util.List;

public interface CmsDenominationInterface {
    void denominationHigher(List<DenominationDTO.FieldDenomination.HigherDenomination.Notes> notesList, int higherNotes, int amount);
    void denominationLowerCoin(List<DenominationDTO.FieldDenomination.LowerDenomination.Coins> listCoins);
    void denominationLowerAndHigher(List<DenominationDTO.FieldDenomination.LowerDenomination.LowerNotes> listNotes);
}
