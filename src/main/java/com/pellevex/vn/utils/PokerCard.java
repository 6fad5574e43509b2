/*
 * Ranks and compares poker hands given as arrays of card indices. Each index is looked up in
 * Card.cardPaint to get a value from 1 to 13 (1 is the ace) and a suit from 0 to 3.
 * getTypeOfCardsPoker sorts a hand in ascending order with aces last, counts runs of equal values,
 * and falls back to checkThung and checkSanhPK to find flushes and straights. isBiggerArray first
 * compares hand types, then breaks ties on a re-sort in descending order with aces first. Both
 * sorts reorder the caller's array in place.
 */
package com.pellevex.vn.utils;

import com.pellevex.vn.actor.Card;

public class PokerCard {
	
	/**
	 * The index is looked up in Card.cardPaint; the remainder mod 13 plus one gives 1 to 13, and
	 * comparisons in this class treat 1 as the highest value.
	 */
	protected static int getValue(int index) { return Card.cardPaint[index] % 13 + 1; }
	
	/**
	 * Integer division by 13 gives the suit, which checkThung expects to be 0 to 3.
	 */
	protected static int getType(int index) { return Card.cardPaint[index] / 13; }
	
	/**
	 * A null array counts as containing nothing.
	 */
	protected static boolean isContain(int[] array, int value){
		if(array!=null){
	    	for(int i=0;i<array.length;i++){
	    		if(array[i]==value){
	    			return true;
	    		}
	    	}
	    	return false;
    	}
		return false;
    }
    
    /**
     * When value is absent, the same array object is returned rather than a copy.
     */
    protected static int[] subArray(int[] array, int value){
    	int[] result;
    	if(isContain(array,value)){
        	result = new int[array.length-1];
        	int k=0;
        	for(int i=0;i<array.length;i++){
        		if(value!= array[i]){
        			result[k++] = array[i];
        		}
        	}
    	}else{
    		result=array;
    	}
    	return result;
    }
	
	/**
	 * Selection sort into descending value with aces first, done in place on arr. Example: values
	 * 3,1,13 become 1,3,13 after the first pass and 1,13,3 after the second. Because the
	 * comparison uses >=, the last of several equal values is moved forward.
	 */
	public static int[] sortCaoThap(int arr[])
    {
	 int[] turn=arr;
        int n = turn.length, temp, min;
          
        for (int i = 0; i < n-1; i++)
        {
          
            min = i;
            for (int j = i+1; j < n; j++)
            {
            	if((getValue(turn[j])>=getValue(turn[min]) && getValue(turn[min])!=1) || (getValue(turn[j])==1)) {
            		min=j;
            	}
            }
            temp =  turn[i];
            turn[i] = turn[min];
            turn[min] = temp;
        }
        return turn;
    }
    
    /**
     * Selection sort into ascending value with aces last, in place. Example: 1,5,3 becomes 3,5,1.
     * The strict < keeps the first of several equal values in front.
     */
    public static int[] sortValue(int arr[])
    {
	 int[] turn=arr;
        int n = turn.length, temp, min;
          
        for (int i = 0; i < n-1; i++)
        {
          
            min = i;
            for (int j = i+1; j < n; j++)
            {
            	if(((getValue(turn[j])<getValue(turn[min])) || (getValue(turn[min])==1)) && getValue(turn[j])!=1 ) {
            		min =j;
            	}
            }
            temp =  turn[i];
            turn[i] = turn[min];
            turn[min] = temp;
        }
        return turn;
    }
    
    /**
     * The sort changes the caller's array, so a later call sees the same array object already
     * reordered.
     */
    public static int getTypeOfCardsPoker(int[] cards){
    	return getTypeOfCards(sortValue(cards));
    }
    
  	/**
  	 * Requires cards sorted so that equal values are adjacent. The result is 0 nothing, 1 pair, 2
  	 * two pairs, 3 three of a kind, 6 full house, 7 four of a kind, or a checkThung code of 4, 5
  	 * or 8.
  	 */
  	public static int getTypeOfCards(int[] cards) {
  		int counter = 0; 
  		// One slot per run of equal values. A run scores 1 for a pair, 6 for three of a kind and
  		// 20 for four of a kind.
  		int[] y = new int[] {0, 0, 0};
  		boolean save = false;
  		int card_temp = -1;

  		for (int i = 0, n = cards.length; i < n; i++) {
  			if (card_temp == -1) {
  				card_temp = cards[i];
  			} else if (getValue(card_temp) == getValue(cards[i])) {
  				if (y[counter] == 1)
  					y[counter] += 5;
  				else if (y[counter] == 6)
  					y[counter] += 14;
  				else
  					y[counter] ++;
  				save = true;

  			} else {
  				card_temp = cards[i];
  				if (save == true) {
  					save = false;
  					// The slot index moves only after a run with at least one match has ended, so
  					// unmatched cards use no slot.
  					counter++;
  				}
  			}
  		}
  		
  		// A sum of 1 is one pair, 2 or 3 is two or three pairs, and 6 is a lone triple. A sum of 7
  		// to 12 is a triple with pairs or two triples, and anything larger holds a quad.
  		int valuenow = y[0] + y[1] + y[2];
  		int typeofcard = 0;
  		if (valuenow < 1) {
  			typeofcard = checkThung(cards);
  		} else if (valuenow > 0 && valuenow < 2) {
  			typeofcard = checkThung(cards); if (typeofcard == 0) typeofcard = 1;
  		} else if (1 < valuenow && valuenow < 4) {
  			typeofcard = checkThung(cards); if (typeofcard == 0) typeofcard = 2;
  		} else if (valuenow == 6) {
  			typeofcard = checkThung(cards); if (typeofcard == 0) typeofcard = 3;
  		} else if (6 < valuenow && valuenow < 13) {
  			// Example: values 3,3,5,5,5 give y = {1,6,0}, which sums to 7 and is ranked 6. Full
  			// houses and quads skip the flush and straight check.
  			typeofcard = 6;
  		} else 
  			typeofcard = 7;
  			
  		return typeofcard;
  	}
  	// 0: nothing, 4: straight (sanh), 5: flush (thung), 8: straight flush (thung pha sanh)
  	public static int checkThung(int[] cards) {
  		// Starts as straight; it changes only when a flush is found or the straight check fails.
  		int type = 4;

  		// Counts cards per suit; a suit with five or more cards sets flag.
  		int[] y = new int[] {0, 0, 0, 0};

  		int flag = -1;
  		int[] cardThung = null;

  		for (int i = 0; i < cards.length; i++) {
  			switch (getType(cards[i])) {
  			case 0:
  				y[0] ++;
  				if (y[0] > 4)
  					flag = 0;
  				break;
  			case 1:
  				y[1] ++;
  				if (y[1] > 4)
  					flag = 1;
  				break;
  			case 2:
  				y[2] ++;
  				if (y[2] > 4)
  					flag = 2;
  				break;
  			case 3:
  				y[3] ++;
  				if (y[3] > 4)
  					flag = 3;
  				break;
  			}
  		}
  		if (flag != -1) {
  			for (int i = 0, n = cards.length; i < n; i++) {
  				if (getType(cards[i]) == flag) {
  					cardThung = RTL.insertArray(cardThung, cards[i]);
  				}
  			}

  			// Only the cards of the flush suit are tested for a straight, so 8 means the straight
  			// lies within that one suit.
  			type = (checkSanhPK(cardThung) && cardThung.length > 4) ? 8 : 5;
  		} else {
  			if (!checkSanhPK(cards))
  				type = 0;
  		}

  		return type;
  	}

  	/**
  	 * Expects the sortValue order, ascending with aces last. It keeps the current run in cardS and
  	 * its last card in cardTemp, and returns true once the run reaches five cards. Example:
  	 * 2,3,4,5,A is a five-card run and gives true.
  	 */
  	public static boolean checkSanhPK(int[] cards) {
  		int[] cardS = null;
  		int cardTemp = -1;
  		int cardsSize = cards.length;
  		for (int i=0; i<cardsSize; i++ ) {
  			if (cardTemp == -1) {
  				cardTemp = cards[i];
  				cardS = RTL.insertArray(cardS, cardTemp);
  			} else {
  				// From the fifth card on, a run ending in 5 takes a trailing ace to finish
  				// A-2-3-4-5, unless the run already starts with an ace, or goes on with a 6. Any
  				// other card here, including another 5, is skipped.
  				if (i >= 4 && getValue(cardTemp) == 5) {
  					if (getValue(cards[i]) == 1 && getValue(cardS[0]) != 1) {
  						cardS = RTL.insertArray(cardS, cards[i]);
  					} else if (getValue(cards[i]) == 6) {
  						cardS = RTL.insertArray(cardS, cards[i]);
  						cardTemp = cards[i];
  					}
  				} else {
  					int valueTest;
  					// Mapping the king to 0 makes the expected next value 1, so a run can end K-A.
  					if (getValue(cardTemp) == 13) {
  						valueTest = 0;
  					} else {
  						valueTest = getValue(cardTemp);
  					}

  					if (++valueTest == getValue(cards[i])) {
  						cardS = RTL.insertArray(cardS, cards[i]);
  						cardTemp = cards[i];
  					} else if (getValue(cardTemp) == getValue(cards[i])) {
  						// A repeated value swaps the run's last card for this one, so the run
  						// length stays the same.
  						cardS = subArray(cardS, cardTemp);
  						cardS = RTL.insertArray(cardS, cards[i]);
  						cardTemp = cards[i];
  					} else {
  						// On a gap, a run of at most two cards restarts from this card and a run
  						// of three or four ends the scan. A run already at five or more is kept.
  						if (cardS.length <= 2) {
  							cardS = null;
  							cardS = RTL.insertArray(cardS, cards[i]);
  							cardTemp = cards[i];
  						} else if (cardS.length < 5) {
  							break;
  						}
  					}
  				}
  			}
  		}
  		
  		return (cardS.length >= 5) ? true : false;
  	}
    
    /**
     * Always builds a new array with cards1 first and then cards2; a null input counts as empty.
     */
    public static int[] add2ArrayCard(int[] cards1, int[] cards2){
    	int[] card;
    	if(cards1==null && cards2==null) {
    		card = new int[0];
    	} else if(cards1==null){
    		card = new int[cards2.length];
    		for(int i=0;i<cards2.length;i++){
    			card[i]=cards2[i];
    		}
    	} else if(cards2==null) {
    		card = new int[cards1.length];
    		for(int i=0;i<cards1.length;i++){
    			card[i]=cards1[i];
    		}
    	} else {
    		card = new int[cards1.length+cards2.length];
			int i;
			for(i=0;i<cards1.length;i++){
				card[i]=cards1[i];
			}
			for(i=0;i<cards2.length;i++){
				card[cards1.length+i]=cards2[i];
			}
    	}
    	return card;
    }
    
    /**
     * Returns true only when array1 is strictly stronger, so equal hands give false. Each call to
     * getTypeOfCardsPoker re-sorts both arrays in place, and the sortCaoThap calls below reorder
     * the same arrays again.
     */
    public static boolean isBiggerArray(int[] array1, int[] array2){
    	boolean compar 	= false;
    	if(getTypeOfCardsPoker(array1) > getTypeOfCardsPoker(array2)){
    		compar 		= true;
    	} else if(getTypeOfCardsPoker(array1) < getTypeOfCardsPoker(array2)){
    		compar 		= false;
    	} else if (getTypeOfCardsPoker(array1) == 0 || getTypeOfCardsPoker(array1) == 5) {
    		// For no pair and for a flush, the hands are compared card by card from the highest
    		// down.
    		int[] array1s = sortCaoThap(array1);
    		int[] array2s = sortCaoThap(array2);
    		compar 		= isBig(array1s, array2s);	
    	} else if (getTypeOfCardsPoker(array1) == 1 || getTypeOfCardsPoker(array1) == 3 || getTypeOfCardsPoker(array1)==7) {
    		int[] array1s=	sortCaoThap(array1);
    		int[] array2s=	sortCaoThap(array2);
    		int doi1=0, doi2=0;
    		// In descending order the first adjacent equal values give the pair, triple or quad
    		// value that decides the hand.
    		for(int i=0; i < array1s.length -1; i++) {
    			if(getValue(array1s[i]) == getValue(array1s[i+1])) {
    				doi1= getValue(array1s[i]);
    				break;
    			}
    		}
    		for(int i =0; i< array2s.length -1; i++) {
    			if(getValue(array2s[i]) == getValue(array2s[i+1])) {
    				doi2= getValue(array2s[i]);
    				break;
    			}
    		}
    		// Ace (1) beats any other value. Equal values fall through to a full high-card
    		// comparison.
    		if((doi1 > doi2 && doi2!=1) || (doi1 == 1 && doi2 !=1)) {
    			compar=true;
    		} else if((doi1 < doi2 && doi1!=1) || (doi2 ==1 && doi1 != 1)) { 
    			compar=false;
    		} else { 
    			compar= isBig(array1s, array2s);
    		}
    	} else if (getTypeOfCardsPoker(array1) == 6) {
    		int[] array1s=	sortCaoThap(array1);
    		int[] array2s=	sortCaoThap(array2);
    		int ba1=0, ba2=0;
    		// The first three equal values in a row give the triple of the full house.
    		for(int i=0; i < array1s.length -2; i++) {
    			if(getValue(array1s[i])== getValue(array1s[i+1]) && getValue(array1s[i+1]) == getValue(array1s[i+2])) {
    				ba1=getValue(array1s[i]);
    				break;
    			}
    		}
    		for(int i =0; i < array2s.length -2; i++) {
    			if(getValue(array2s[i]) == getValue(array2s[i+1]) && getValue(array2s[i+1]) == getValue(array2s[i+2])) {
    				ba2=getValue(array2s[i]);
    				break;
    			}
    		}
    		if((ba1 > ba2 && ba2 != 1) || (ba1 == 1 && ba2 !=1)) {
    			compar = true;
    		} else if ((ba1 < ba2 && ba1!= 1) || (ba2 ==1 && ba1 != 1)) {
    			compar= false;
    		} else {
    			compar=isBig(array1s, array2s);
    		}
    	} else if (getTypeOfCardsPoker(array1) == 4 || getTypeOfCardsPoker(array1) == 8) {
    		int[] array1s=	sortCaoThap(array1);
    		// An ace directly followed by a 2 gives false. An ace-king start wins unless both
    		// hands have it. When array2 starts ace-five, array1 wins unless it also starts
    		// ace-five, and an ace-five array1 otherwise loses.
    		int[] array2s=	sortCaoThap(array2);if(getValue(array1s[0]) == 1 && getValue(array1s[1]) == 2) {
    			compar=false;
    		} else if(getValue(array1s[0]) == 1 && getValue(array1s[1]) == 13) {
    			if(getValue(array2s[0]) == 1 && getValue(array2s[1]) == 13) {
    				compar =false;
    			} else  {
    				compar = true;
    			}
    		} else if(getValue(array2s[0]) == 1 && getValue(array2s[1]) == 5) {
    			if(getValue(array1s[0]) == 1 && getValue(array1s[1]) == 5) {
        			compar =false;
        		} else {
        			compar=true;
        		}
    		} else if(getValue(array1s[0]) == 1 && getValue(array1s[1]) == 5) {
    			compar=false;
    		} else if(getValue(array2s[0]) == 1 && getValue(array2s[1]) == 13) {
    			compar = false;
    		} else compar = isBig(array1s, array2s);
    	} else if(getTypeOfCardsPoker(array1) == 2) {
    		int[] array1s=sortCaoThap(array1);
    		int[] array2s=sortCaoThap(array2);
    		// Collects the first two pair values in descending order. The higher pairs are
    		// compared first, then the lower pairs, then the full hand.
    		int doi11 = -1, doi12= -1, doi21= -1, doi22= -1;
    		for(int i =0; i< array1s.length -1; i++) {
    			if(getValue(array1s[i])== getValue(array1s[i+1])) {
    				if(doi11 == -1) {
    					doi11=getValue(array1s[i]);
    				} else if(doi12==-1) {
    					doi12=getValue(array1s[i]);
    					break;
    				}
    			}
    		}
    		for(int i =0; i< array2s.length -1; i++) {
    			if(getValue(array2s[i])==getValue(array2s[i+1])) {
    				if(doi21 == -1) {
    					doi21=getValue(array2s[i]);
    				} else if(doi22 == -1) {
    					doi22=getValue(array2s[i]);
    					break;
    				}
    			}
    		}
    		if((doi11 > doi21 && doi21!=1) || (doi11 ==1 && doi21 != 1)) {
    			compar=true;
    		} else if((doi11 <doi21 && doi11 !=1) || (doi21 ==1 && doi11 != 1)) {
    			compar=false;
    		} else {
    			if((doi12> doi22 && doi22!=1) || (doi12==1 && doi22 !=1)) {
        			compar=true;
        		} else if((doi12 < doi22 && doi12!=1) || (doi22==1 && doi12 !=1)) {
        			compar=false;
        		} else {
        			compar= isBig(array1s, array2s);
        		}
    		}
    	}
    	return compar;
    }
    
    /**
     * Both arrays must be sorted with sortCaoThap. Positions are compared up to the shorter length
     * and the first one that differs decides, with the ace highest. Example: A,K,9 against A,Q,J
     * ties on the aces, and K beats Q, so the result is true. Equal values at every compared
     * position give false.
     */
    public static boolean isBig(int[] array1s, int[] array2s) {
    	boolean result=false;
    	if(array1s.length > array2s.length) {
    		for(int i =0;i<array2s.length;i++) {
        		if((getValue(array1s[i]) > getValue(array2s[i]) && getValue(array2s[i])!= 1) ||  getValue(array1s[i]) ==1 && getValue(array2s[i])!=1) {
        			result=true;
        			break;
        		} else if ((getValue(array1s[i]) < getValue(array2s[i]) && getValue(array1s[i])!= 1) || getValue(array2s[i]) == 1 && getValue(array1s[i])!=1) {
        			result=false;
        			break;
        		}  
        	}
    	} else {
        	for(int i =0;i<array1s.length;i++) {
        		if((getValue(array1s[i]) > getValue(array2s[i]) && getValue(array2s[i])!= 1) ||  getValue(array1s[i]) ==1 && getValue(array2s[i])!=1) {
        			result=true;
        			break;
        		} else if ((getValue(array1s[i]) < getValue(array2s[i]) && getValue(array1s[i])!= 1) || getValue(array2s[i]) == 1 && getValue(array1s[i])!=1) {
        			result=false;
        			break;
        		}
        	}
    	}
    	return result;
    }
}
