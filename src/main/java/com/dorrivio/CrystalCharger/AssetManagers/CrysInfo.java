/*
 * Fills Assets.crysInfo with a fixed text table of 75 crystals, one row per index from 0 to 74:
 * column 0 is the crystal's name and columns 1 and 2 each hold a short descriptor text. Nothing is
 * computed; loadInfo only stores string constants. Assets.load allocates crysInfo as nCrys rows of
 * three just before calling loadInfo, and right after it saves the whole table with Save.saveI, so
 * an edit here reaches the saved copy at the next load.
 */
package com.dorrivio.CrystalCharger.AssetManagers;

public class CrysInfo {
	
	/**
	 * Needs Assets.crysInfo to exist with at least 75 rows of length 3, since it writes cells and
	 * allocates nothing; called before that it throws NullPointerException, and with fewer rows
	 * the first index past the end throws ArrayIndexOutOfBoundsException. If nCrys grew beyond 75
	 * without new rows here, the extra rows would keep null cells.
	 */
	public static void loadInfo() {
		//list of crystals
		Assets.crysInfo[0][0] = "Agate";
		Assets.crysInfo[0][1] = "Courage, Skin";
		Assets.crysInfo[0][2] = "Strength, Stomach";
		
		Assets.crysInfo[1][0] = "Alexandrite";
		Assets.crysInfo[1][1] = "Pleasure, Love";
		Assets.crysInfo[1][2] = "Pancreas, Spleen";
		
		Assets.crysInfo[2][0] = "Amber";
		Assets.crysInfo[2][1] = "Power, Luck";
		Assets.crysInfo[2][2] = "Anxiety, Memory";
		
		Assets.crysInfo[3][0] = "Amethyst";
		Assets.crysInfo[3][1] = "Peace, Intuition";
		Assets.crysInfo[3][2] = "Stability, Insomnia";
		
		Assets.crysInfo[4][0] = "Anhydrite";
		Assets.crysInfo[4][1] = "Protection, Love";
		Assets.crysInfo[4][2] = "Thyroid, Throat";

		Assets.crysInfo[5][0] = "Aquamarine";
		Assets.crysInfo[5][1] = "Clarity, Courage";
		Assets.crysInfo[5][2] = "Throat, Nerves";
		
		Assets.crysInfo[6][0] = "Atacamite";
		Assets.crysInfo[6][1] = "Emotion, VD";
		Assets.crysInfo[6][2] = "Genitals, Spirit";
		
		Assets.crysInfo[7][0] = "Aventurine";
		Assets.crysInfo[7][1] = "Prosperity, Luck";
		Assets.crysInfo[7][2] = "Mental Clarity";
		
		Assets.crysInfo[8][0] = "Azurite";
		Assets.crysInfo[8][1] = "Psychic, Brain";
		Assets.crysInfo[8][2] = "Arthritis, Fear";
		
		Assets.crysInfo[9][0] = "Beryl";
		Assets.crysInfo[9][1] = "Laziness, Eye";
		Assets.crysInfo[9][2] = "Bowel Cancer";
		
		Assets.crysInfo[10][0] = "Black Tourmaline";
		Assets.crysInfo[10][1] = "Stress, Wisdom";
		Assets.crysInfo[10][2] = "Dyslexia, Syphilis";
		
		Assets.crysInfo[11][0] = "Bloodstone";
		// Column 2 is set before column 1 here and in several later rows; the order has no effect,
		// since each cell of a row is written once.
		Assets.crysInfo[11][2] = "Stomach, Bladder";
		Assets.crysInfo[11][1] = "Blood Cleanser";
		
		Assets.crysInfo[12][0] = "Blue Tourmaline";
		Assets.crysInfo[12][1] = "Lungs, Larynx";
		Assets.crysInfo[12][2] = "Joy, Third Eye";
		
		Assets.crysInfo[13][0] = "Botswana Agate";
		Assets.crysInfo[13][2] = "Creativity, Stamina";
		Assets.crysInfo[13][1] = "Nerves, Bones";
		
		Assets.crysInfo[14][0] = "Carnelian";
		Assets.crysInfo[14][1] = "Courage, Humor";
		Assets.crysInfo[14][2] = "Initiative, Digestion";
		
		Assets.crysInfo[15][0] = "Chalcedony";
		// Columns 1 and 2 hold free text: some have two comma-separated words, others a single
		// phrase, and no format or length is enforced.
		Assets.crysInfo[15][1] = "Materal Instinct";
		Assets.crysInfo[15][2] = "Fevers Gallstones";
		
		Assets.crysInfo[16][0] = "Cherry Opal";
		Assets.crysInfo[16][1] = "Lethargy, Intuition";
		Assets.crysInfo[16][2] = "Depression, Apathy";
		
		Assets.crysInfo[17][0] = "Chrysocolla";
		Assets.crysInfo[17][1] = "Fear, Guilt";
		Assets.crysInfo[17][2] = "Childbirth, Clarity";
		
		Assets.crysInfo[18][0] = "Chrysolite";
		Assets.crysInfo[18][1] = "Viruses, Prophecy";
		Assets.crysInfo[18][2] = "Appendicitis";
		
		Assets.crysInfo[19][0] = "Chrysoprase";
		Assets.crysInfo[19][1] = "Hysteria, Greed";
		Assets.crysInfo[19][2] = "Sexual Strength";
		
		Assets.crysInfo[20][0] = "Citrine Quartz";
		Assets.crysInfo[20][1] = "Clarity, Depression";
		Assets.crysInfo[20][2] = "Heart, Muscles";
		
		Assets.crysInfo[21][0] = "Clear Quartz";
		Assets.crysInfo[21][1] = "Balancer, Love";
		// The text "Master Healer" appears again in row 71, and "Emotional Balance" in rows 42 and
		// 47; texts need not be unique, as rows are told apart by index alone.
		Assets.crysInfo[21][2] = "Master Healer";
		
		Assets.crysInfo[22][0] = "Dark Opal";
		Assets.crysInfo[22][1] = "Pancreas, Spleen";
		Assets.crysInfo[22][2] = "Reproduction";
		
		Assets.crysInfo[23][0] = "Diamond";
		Assets.crysInfo[23][1] = "Brain, Glands";
		Assets.crysInfo[23][2] = "Relationships";
		
		Assets.crysInfo[24][0] = "Diopside";
		Assets.crysInfo[24][2] = "Heart, Self-Esteem";
		Assets.crysInfo[24][1] = "Education, Anxiety";
		
		Assets.crysInfo[25][0] = "Eilat Stone";
		Assets.crysInfo[25][1] = "Detox, Stress";
		Assets.crysInfo[25][2] = "Tissue, Skeletal";
		
		Assets.crysInfo[26][0] = "Emerald";
		Assets.crysInfo[26][1] = "Toxicity, Balance";
		Assets.crysInfo[26][2] = "Meditation";
		
		Assets.crysInfo[27][0] = "Fire Agate";
		Assets.crysInfo[27][1] = "Sexual Energy";
		Assets.crysInfo[27][2] = "Protection, Courage";
		
		Assets.crysInfo[28][0] = "Flourite";
		Assets.crysInfo[28][1] = "Focus, Bones";
		Assets.crysInfo[28][2] = "Memory, Intellect";
		
		Assets.crysInfo[29][0] = "Green Jasper";
		Assets.crysInfo[29][1] = "Nurture, Ulcers";
		Assets.crysInfo[29][2] = "Constipation, Anger";
		
		Assets.crysInfo[30][0] = "Green Tourmaline";
		Assets.crysInfo[30][1] = "Creativity, Heart";
		Assets.crysInfo[30][2] = "Immune System";
		
		Assets.crysInfo[31][0] = "Hematite";
		Assets.crysInfo[31][2] = "Calming, Stability";
		Assets.crysInfo[31][1] = "Blood Purifier";
		
		Assets.crysInfo[32][0] = "Herkimer Diamond";
		Assets.crysInfo[32][1] = "Dreams, Stress";
		Assets.crysInfo[32][2] = "Balance, Power";
		
		Assets.crysInfo[33][0] = "Jade";
		Assets.crysInfo[33][2] = "Fertility, Generosity";
		Assets.crysInfo[33][1] = "Kidney, Liver";
		
		Assets.crysInfo[34][0] = "Jelly Opal";
		Assets.crysInfo[34][1] = "Mood, Clarity";
		Assets.crysInfo[34][2] = "Nutrient Absorption";
		
		Assets.crysInfo[35][0] = "Jet";
		Assets.crysInfo[35][1] = "Teeth, Pain";
		Assets.crysInfo[35][2] = "Spine, Hair";
		
		Assets.crysInfo[36][0] = "Kunzite";
		Assets.crysInfo[36][2] = "Headaches, Gums";
		Assets.crysInfo[36][1] = "Alcoholism";
		
		Assets.crysInfo[37][0] = "Lapis";
		Assets.crysInfo[37][2] = "Meditation, Neuralgia";
		Assets.crysInfo[37][1] = "Throat, Fever";
		
		Assets.crysInfo[38][0] = "Lazulite";
		Assets.crysInfo[38][2] = "Hypertension, Liver";
		Assets.crysInfo[38][1] = "Frontal Lobe";
		
		Assets.crysInfo[39][0] = "Light Opal";
		Assets.crysInfo[39][2] = "Neurological Disorders";
		Assets.crysInfo[39][1] = "Abdomen, Pituitary";
		
		Assets.crysInfo[40][0] = "Malachite";
		Assets.crysInfo[40][2] = "Mental Illness";
		// Rows 40 and 41 both start with "Malachite", as several rows share "Tourmaline", "Opal"
		// or "Agate", so a lookup by name has to match the whole string, not a prefix. Every name
		// in column 0 is distinct.
		Assets.crysInfo[40][1] = "Cleanser, Vision";

		Assets.crysInfo[41][0] = "Malachite Azurite";
		Assets.crysInfo[41][1] = "Anorexia, Skin";
		Assets.crysInfo[41][2] = "Anxiety, Discipline";
		
		Assets.crysInfo[42][0] = "Moonstone";
		Assets.crysInfo[42][1] = "Obesity, Strength";
		Assets.crysInfo[42][2] = "Emotional Balance"; 
		
		Assets.crysInfo[43][0] = "Morganite";
		Assets.crysInfo[43][1] = "Larynx, Lungs";
		Assets.crysInfo[43][2] = "Muscles, Nerves";
		
		Assets.crysInfo[44][0] = "Moss Agate";
		Assets.crysInfo[44][2] = "Confidence, Clarity";
		Assets.crysInfo[44][1] = "Colon, Pancreas";

		Assets.crysInfo[45][0] = "Obsidian";
		Assets.crysInfo[45][2] = "Strength, Stability";
		Assets.crysInfo[45][1] = "Infection, Tissue";
		
		Assets.crysInfo[46][0] = "Onyx";
		Assets.crysInfo[46][1] = "Passion, Mind";
		Assets.crysInfo[46][2] = "Inspiration, Stress";
		
		Assets.crysInfo[47][0] = "Pearl";
		Assets.crysInfo[47][1] = "Intestine, Ulcers";
		Assets.crysInfo[47][2] = "Emotional Balance";
		
		Assets.crysInfo[48][0] = "Peridot";
		Assets.crysInfo[48][1] = "Ego, Vitality";
		Assets.crysInfo[48][2] = "Nervousness";
		
		Assets.crysInfo[49][0] = "Pyrite";
		Assets.crysInfo[49][1] = "Blood, Disgestion";
		Assets.crysInfo[49][2] = "Exhaustion";
		
		Assets.crysInfo[50][0] = "Quartz";
		Assets.crysInfo[50][2] = "Flexibility, Cancer";
		Assets.crysInfo[50][1] = "Circulation, Charge";
		
		Assets.crysInfo[51][0] = "Red Jasper";
		Assets.crysInfo[51][1] = "Liver, Stomach";
		Assets.crysInfo[51][2] = "Fairness, Justice";
		
		Assets.crysInfo[52][0] = "Rhodochrosite";
		Assets.crysInfo[52][1] = "Sight, Trauma";
		Assets.crysInfo[52][2] = "Forgiveness, Narcolepsy";
		
		Assets.crysInfo[53][0] = "Rhodolite Garnet";
		Assets.crysInfo[53][1] = "Cancer, Capillaries";
		Assets.crysInfo[53][2] = "Skin Elasticity";
		
		Assets.crysInfo[54][0] = "Rhodonite";
		Assets.crysInfo[54][1] = "Ears, Mentality";
		Assets.crysInfo[54][2] = "Confidence, Confusion";
		
		Assets.crysInfo[55][0] = "Rhyolite";
		Assets.crysInfo[55][1] = "Esteem, Love";
		Assets.crysInfo[55][2] = "Clarity, Emotions";
		
		Assets.crysInfo[56][0] = "Rose Quartz";
		Assets.crysInfo[56][1] = "Anger, Tension";
		Assets.crysInfo[56][2] = "Opens the Heart";
		
		Assets.crysInfo[57][0] = "Rubellite Tourmaline";
		Assets.crysInfo[57][1] = "Fertility, Creativity";
		Assets.crysInfo[57][2] = "Aggressiveness";
		
		// Each row must set all three columns; a cell that no line writes stays null in the array
		// Assets.load creates.
		Assets.crysInfo[58][0] = "Ruby";
		Assets.crysInfo[58][2] = "Prosperity, Integrity";
		Assets.crysInfo[58][1] = "Spiritual Balance";
		
		Assets.crysInfo[59][0] = "Rutile";
		Assets.crysInfo[59][1] = "Psyche Blockage";
		Assets.crysInfo[59][2] = "Childhood Pressures";
		
		Assets.crysInfo[60][0] = "Sapphire";
		Assets.crysInfo[60][1] = "Metabolism, Telepathy";
		Assets.crysInfo[60][2] = "Enlightenment, Pain";
		
		Assets.crysInfo[61][0] = "Sardonyx";
		Assets.crysInfo[61][1] = "Self Control";
		Assets.crysInfo[61][2] = "Anxiety, Grief";
		
		Assets.crysInfo[62][0] = "Smithsonite";
		Assets.crysInfo[62][1] = "Relationships";
		Assets.crysInfo[62][2] = "Perspective";
		
		Assets.crysInfo[63][0] = "Smokey Quartz";
		Assets.crysInfo[63][1] = "Hyperactivity";
		Assets.crysInfo[63][2] = "Centering, Luck";
		
		Assets.crysInfo[64][0] = "Sodalite";
		Assets.crysInfo[64][2] = "Oversensitivity";
		Assets.crysInfo[64][1] = "Intellect";

		Assets.crysInfo[65][0] = "Spessartine Garnet";
		Assets.crysInfo[65][1] = "Dreams, Depression";
		Assets.crysInfo[65][2] = "STD, Hormones";
		
		Assets.crysInfo[66][0] = "Spinel";
		Assets.crysInfo[66][1] = "Detox, Legs";
		Assets.crysInfo[66][2] = "Stress, Prosperity";
		
		Assets.crysInfo[67][0] = "Sugilite";
		Assets.crysInfo[67][1] = "Power, Altruism";
		Assets.crysInfo[67][2] = "Spirituality";
		
		Assets.crysInfo[68][0] = "Tiger eye";
		Assets.crysInfo[68][1] = "Clarity, Detox";
		Assets.crysInfo[68][2] = "Integrity, Vision";
		
		Assets.crysInfo[69][0] = "Topaz";
		Assets.crysInfo[69][1] = "Passion, Tension";
		Assets.crysInfo[69][2] = "Hemorrhages, Appetite";
		
		Assets.crysInfo[70][0] = "Tourmaline";
		Assets.crysInfo[70][1] = "Fear, Concentration";
		Assets.crysInfo[70][2] = "Charisma, Grief";
		
		Assets.crysInfo[71][0] = "Turquoise";
		Assets.crysInfo[71][1] = "Pollution, Disease";
		Assets.crysInfo[71][2] = "Master Healer";
		
		// Names run alphabetically from row 0 to row 71, but rows 72 to 74 (Melon Tourmaline,
		// Yellow Jasper, Unakite) break that order, so the table cannot be searched as a sorted
		// list.
		Assets.crysInfo[72][0] = "Melon Tourmaline";
		Assets.crysInfo[72][1] = "Security, Guilt";
		Assets.crysInfo[72][2] = "Integration, Humor";
		
		Assets.crysInfo[73][0] = "Yellow Jasper";
		Assets.crysInfo[73][1] = "Ganglia, Thymus";
		Assets.crysInfo[73][2] = "Welfare, Body";
		
		// Row 74 is the last one nCrys = 75 allows. Adding a crystal means raising nCrys in
		// Assets.load, adding row 75 here and adding an atlas region "crys76", since load looks up
		// crys1 to crysN by number.
		Assets.crysInfo[74][0] = "Unakite";
		Assets.crysInfo[74][1] = "Emotional Grwoth";
		Assets.crysInfo[74][2] = "Sleep, Stress";
	}
}
