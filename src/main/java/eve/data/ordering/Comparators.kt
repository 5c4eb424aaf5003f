package eve.data.ordering

import eve.data.EveItemType
import eve.data.types.BoosterType
import eve.data.types.ImplantType

// Orders of implant and booster variants, read from their names. Each comparator orders the types
// whose names it recognizes (by a key) and puts the other types after them, equal to each other,
// so that chained comparators decide among those.

private val IMPLANT_NUMBER_NAME = Regex("(.* [A-Z]{2})-(\\d+)")

/**
 * Index in this list is the sort key, so the list must stay in rank order.
 */
private val LEARNING_IMPLANT_GRADES = listOf("Basic", "Standard", "Improved", "Advanced", "Elite")

/**
 * Greedy set group: "High-grade Crystal Alpha" gives grade High, set Crystal, slot Alpha.
 */
private val PIRATE_IMPLANT_NAME = Regex("(Low|Mid|High)-grade (.+) (Alpha|Beta|Gamma|Delta|Epsilon|Omega)")

private val PIRATE_IMPLANT_GRADES = listOf("Low", "Mid", "High")

private val PIRATE_IMPLANT_SLOTS = listOf("Alpha", "Beta", "Gamma", "Delta", "Epsilon", "Omega")

private val CLASSIC_BOOSTER_NAME = Regex("(Synth|Standard|Improved|Strong) (.+) Booster")

private val CLASSIC_BOOSTER_GRADES = listOf("Synth", "Standard", "Improved", "Strong")

/**
 * Only the dose numeral sets the order among doses; the text between the quoted kind and "Dose" is
 * ignored.
 */
private val AGENCY_BOOSTER_NAME = Regex("Agency '(.+)' .* Dose (I|II|III|IV)")

private val AGENCY_BOOSTER_DOSES = listOf("I", "II", "III", "IV")

/**
 * The cast assumes both keys hold elements of the same class at each position, as every key
 * function below builds them.
 */
@Suppress("UNCHECKED_CAST")
private fun <T : EveItemType> keyOfNameComparator(key: (String) -> List<Comparable<*>>?): Comparator<T> =
    Comparator { a, b ->
        val aKey = key(a.name)
        val bKey = key(b.name)
        // A type whose name gives no key sorts after all keyed types and ties with other keyless
        // ones, so a chained comparator decides among them.
        when {
            aKey == null -> if (bKey == null) 0 else 1
            // Keys compare element by element, the first difference deciding; zip stops at the
            // shorter key, so equal leading elements give a tie.
            bKey == null -> -1
            else -> aKey.zip(bKey).map { (x, y) -> (x as Comparable<Any>).compareTo(y) }.firstOrNull { it != 0 } ?: 0
        }
    }

/**
 * Numbered implants of one line by number: "... Navigation NN-601" before "... Navigation NN-603".
 */
public val IMPLANT_NUMBERS_COMPARATOR: Comparator<ImplantType> = keyOfNameComparator { name ->
    IMPLANT_NUMBER_NAME.matchEntire(name)?.destructured?.let { (line, number) -> listOf(line, number.toInt()) }
}

/**
 * Attribute-enhancing implants by grade: "Ocular Filter - Basic", "... - Standard", "... - Improved"...
 */
public val LEARNING_IMPLANTS_COMPARATOR: Comparator<ImplantType> = keyOfNameComparator { name ->
    val grade = LEARNING_IMPLANT_GRADES.indexOf(name.substringAfterLast(" - "))
    // The separator check is needed because substringAfterLast returns the whole name when " - "
    // is absent, so a bare "Basic" would otherwise get grade 0.
    if (" - " in name && grade >= 0) listOf(name.substringBeforeLast(" - "), grade) else null
}

/**
 * Pirate set implants by slot, then grade (Low, Mid, High), then set.
 */
public val SAME_SLOT_PIRATE_IMPLANTS_COMPARATOR: Comparator<ImplantType> = keyOfNameComparator { name ->
    PIRATE_IMPLANT_NAME.matchEntire(name)?.destructured?.let { (grade, set, slot) ->
        listOf(PIRATE_IMPLANT_SLOTS.indexOf(slot), PIRATE_IMPLANT_GRADES.indexOf(grade), set)
    }
}

/**
 * Pirate set implants by set, then grade, then slot (Alpha to Omega).
 */
public val SAME_TYPE_PIRATE_IMPLANTS_COMPARATOR: Comparator<ImplantType> = keyOfNameComparator { name ->
    PIRATE_IMPLANT_NAME.matchEntire(name)?.destructured?.let { (grade, set, slot) ->
        listOf(set, PIRATE_IMPLANT_GRADES.indexOf(grade), PIRATE_IMPLANT_SLOTS.indexOf(slot))
    }
}

/**
 * Classic boosters of one kind by grade: Synth, Standard, Improved, Strong.
 */
public val CLASSIC_BOOSTER_COMPARATOR: Comparator<BoosterType> = keyOfNameComparator { name ->
    CLASSIC_BOOSTER_NAME.matchEntire(name)?.destructured?.let { (grade, kind) ->
        listOf(kind, CLASSIC_BOOSTER_GRADES.indexOf(grade))
    }
}

/**
 * Agency boosters of one kind by dose: I, II, III, IV.
 */
public val AGENCY_BOOSTER_COMPARATOR: Comparator<BoosterType> = keyOfNameComparator { name ->
    AGENCY_BOOSTER_NAME.matchEntire(name)?.destructured?.let { (kind, dose) ->
        listOf(kind, AGENCY_BOOSTER_DOSES.indexOf(dose))
    }
}
